/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.raltalio.lytong.main.vm

class WayVm
