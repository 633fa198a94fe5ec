/*
 * Models a response carrying code and msg strings and one nested Data record of product fields.
 */
package com.raltalio.lytong.entity

data class BankProductDetail(
    val code: String,
    val msg: String,
    val data: Data
) {
    data class Data(
        val title: String,
        val shang: String,
        val qx: String,
        val type: Any,
        val cplx: Any,
        val cpdy: Any,
        val cptd: String,
        val khxq: Any,
        val sydx: Any,
        val dbfs: String,
        val khlx: String,
        val tel: String,
        val id: String,
        val Dsqtj: String,
        val Dhkfs: String,
        val Dllqj: String,
        val Dtgzl: String,
        val Dbllc: String,
        val Dzfzc: Any
    )
}
