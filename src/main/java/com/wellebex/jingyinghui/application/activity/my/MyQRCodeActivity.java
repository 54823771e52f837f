/*
 * Shows the user's referral QR code. It appends the user's phone number as the invite code to a
 * fixed invite URL, encodes that text with ZXing into a square image as wide as the screen, and
 * puts the bitmap into qrCodeView.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;

import java.util.Hashtable;

/***
 * 我的推荐二维码Activity<br>
 * 描述：推荐好友二维码界面
 */
public class MyQRCodeActivity extends AbstractBaseActivity {

    @TAInjectView(id = R.id.my_qrcode)
    ImageView qrCodeView;

    /**
     * Returns null for a null or empty url, or when ZXing throws WriterException, which is only
     * printed. Otherwise it returns an ARGB_8888 bitmap of width by height.
     */
    public Bitmap createQRImage(String url, final int width, final int height) {

        Bitmap bitmap = null;

        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // Forces UTF-8 so that non-ASCII characters in the text encode the same way on every
            // device.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

            // 生成二维矩阵,编码时指定大小
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hst);

            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Set cells become opaque black and unset cells opaque white.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        } catch (WriterException e) {

            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 获取标题
     */
    @Override
    public CharSequence getCustomeTitle() {
        return "推荐好友";
    }

    @Override
    protected void onAfterOnCreate(Bundle savedInstanceState) {
        super.onAfterOnCreate(savedInstanceState);

        WindowManager wm = getWindowManager();

        // The screen width is passed as both dimensions, so the code is a square spanning the full
        // display width.
        int width = wm.getDefaultDisplay().getWidth();

        String mInviteCode = null;
        // The phone number serves as the invite code in the URL.
        String userInviteCode = JYHApplication.getInstance().getUserInfo().getUserPhone();
        mInviteCode = "https://invite.broker.example/invite.jsp?inviteCode=";

        mInviteCode += userInviteCode;

        qrCodeView.setImageBitmap(createQRImage(mInviteCode, width, width));

    }

}
