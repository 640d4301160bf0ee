package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;

import com.qihuan.photowidget.bean.LinkInfo;
import com.qihuan.photowidget.bean.LinkType;

import java.io.IOException;
import java.io.InputStream;

public final class Utils {
    /** How an app link is stored: this prefix and the app's package name. */
    public static final String APP_LINK_PREFIX = "package:";
    /** The longest side a widget picture is decoded to, to keep it small enough for the home screen. */
    private static final int MAX_PICTURE_SIZE = 720;

    private Utils() {
    }

    /**
     * Truncates toward zero: 3.9f gives 3, -3.9f gives -3, and NaN gives 0.
     */
    public static int toInt(float value) {
        return (int) value;
    }

    /** A web link: the host as its title, the address as its description. */
    public static LinkInfo createLinkInfo(String url) {
        // getHost() is null when the text has no host part; the whole url is then used as the
        // title.
        String host = Uri.parse(url).getHost();
        return new LinkInfo(LinkType.OPEN_URL, host != null ? host : url, url, url);
    }

    /** An app link: the app's name as its title, its package as its description. */
    public static LinkInfo createAppLinkInfo(String appName, String packageName) {
        // The stored form is APP_LINK_PREFIX followed by the package name; toLinkInfo and
        // updateWidget tell app links apart by that prefix.
        return new LinkInfo(LinkType.OPEN_APP, appName, packageName, APP_LINK_PREFIX + packageName);
    }

    /** Decodes a picture, scaled down to at most MAX_PICTURE_SIZE, with rounded corners. */
    public static Bitmap createWidgetBitmap(Context context, Uri uri, int radius) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size. It uses up the stream, so the uri is opened again
        // for the real decode.
        options.inJustDecodeBounds = true;
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(input, null, options);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles until the longer side fits: 3000 px gives 3000, 1500, 750, 375, so inSampleSize
        // is 8.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_PICTURE_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap picture;
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            picture = BitmapFactory.decodeStream(input, null, options);
        }
        // If the bounds pass could not read a picture, the decode returns null; this turns that
        // into an IOException.
        if (picture == null) {
            throw new IOException("Not a picture: " + uri);
        }
        // Drawing through a clamped shader into a new ARGB_8888 bitmap leaves the corners outside
        // the rounded rect transparent; radius 0 keeps square corners.
        Bitmap rounded = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(picture, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(rounded).drawRoundRect(0, 0, picture.getWidth(), picture.getHeight(), radius, radius, paint);
        return rounded;
    }
}
