package com.raltalio.lytong;

import com.google.gson.Gson;
import com.jalderio.mbase.http.BaseLoadListener;
import com.jalderio.mutils.security.AESUtils;
import com.jalderio.mutils.security.MD5Utils;
import com.raltalio.lytong.entity.AppDesc;
import com.raltalio.lytong.guide.model.CommonMethods;
import com.raltalio.util.ConstantKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    /** What the app's listener hears for one Home/GetIntroduce call. */
    private static String introduce(String params, String token) {
        String[] heard = new String[1];
        CommonMethods.Companion.getInstance().onLoadAppDesc(params, token, new BaseLoadListener<AppDesc>() {
            @Override
            public void loadSuccess(AppDesc entity) {
                heard[0] = "ok";
            }

            @Override
            public void loadFail(String msg) {
                heard[0] = msg;
            }
        });
        TestSupport.waitFor(() -> heard[0] != null);
        return heard[0];
    }

    @Test
    public void aWrongTokenOrKeyIsRefused() {
        TestSupport.launch();
        String json = new Gson().toJson(Collections.singletonMap("SiteNo", ConstantKt.getSiteNo()));
        String params = AESUtils.aesEncrypt(ConstantKt.getSkey(), ConstantKt.getSiv(), json).trim();
        assertEquals("ok", introduce(params, MD5Utils.md5Encrypt(params)));
        assertEquals("Token与参数不符", introduce(params, MD5Utils.md5Encrypt(params + "x")));
        String wrongKey = AESUtils.aesEncrypt("0000000000000000", ConstantKt.getSiv(), json).trim();
        assertEquals("参数无法解密", introduce(wrongKey, MD5Utils.md5Encrypt(wrongKey)));
        String unknownSite = AESUtils.aesEncrypt(ConstantKt.getSkey(), ConstantKt.getSiv(), "{\"SiteNo\":\"9999\"}").trim();
        assertEquals("站点不存在", introduce(unknownSite, MD5Utils.md5Encrypt(unknownSite)));
    }
}
