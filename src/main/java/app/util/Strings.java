/*
 * Static helpers that combine their arguments into a number or a string. Most of them append to a
 * StringBuilder and return its full contents. Methods that take a builder change it in place, so
 * their result also holds any text it had before. None of them keeps state between calls.
 */
package app.util;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;

import org.xmlpull.v1.XmlPullParser;

public class Strings {
    /**
     * Example: (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleAndOffset(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static String appendViewDescription(RecyclerView recyclerView, StringBuilder sb) {
        // The result holds everything already in sb, followed by the RecyclerView's label.
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    public static String concatInt(String s, int i) {
        return s + i;
    }

    public static String concatObject(String s, Fragment fragment, String s2) {
        return s + fragment + s2;
    }

    public static String concat(String s, String s2) {
        return s + s2;
    }

    public static String concatThree(String s, String s2, String s3) {
        return s + s2 + s3;
    }

    /**
     * sb is changed in place, so the caller's builder keeps s and s2 after the call.
     */
    public static String appendTwo(StringBuilder sb, String s, String s2) {
        sb.append(s);
        sb.append(s2);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String s, String s2, String s3) {
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    public static String joinFour(StringBuilder sb, String s, String s2, String s3, String s4) {
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb.toString();
    }

    public static String appendWithPosition(XmlPullParser xmlPullParser, StringBuilder sb, String s) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(s);
        return sb.toString();
    }

    /**
     * capacity only sizes the builder's initial buffer and does not limit its length.
     */
    public static StringBuilder newBuilderWithParts(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    /**
     * a * b is computed in int before the division, which truncates. Example: (7, 3, 2, 1) gives
     * 21 / 2 + 1 = 11. A c of 0 throws ArithmeticException.
     */
    public static int scaleInt(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static StringBuilder newBuilder(String part) {
        return new StringBuilder().append(part);
    }

    public static void appendLong(StringBuilder sb, String a, long v, String b) {
        sb.append(a);
        sb.append(v);
        sb.append(b);
    }

    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * Example: height 100 with (4, 6, 2) gives 96 / 6 + 2 = 18. The division truncates toward
     * zero.
     */
    public static int bitmapSlice(Bitmap bm, int mult, int div, int add) {
        return (bm.getHeight() - mult) / div + add;
    }

    /**
     * Example: height 100 with (4, 6, 3, 2) gives 96 / 6 * 3 + 2 = 50. The division happens before
     * the multiply.
     */
    public static int bitmapStep(Bitmap bm, int mult, int div, int a, int add) {
        return (bm.getHeight() - mult) / div * a + add;
    }

    public static RemoteException toRemoteException(String msg, Throwable t) {
        // msg and t go only to J2. The returned exception is built with no arguments, for the
        // caller to throw.
        c.c.b.b.a.v.a_2.J2(msg, t);
        return new RemoteException();
    }

    public static IObjectWrapper readBinder(Parcel parcel) {
        // The parcel is recycled once its binder has been read, so the caller must not touch it
        // again.
        IObjectWrapper binder = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return binder;
    }

    /**
     * width only sizes the builder. Example: (16, "Count: ", 5) gives "Count: 5".
     */
    public static String formatString(int width, String label, int value) {
        return new StringBuilder(width).append(label).append(value).toString();
    }

    public static String formatFive(int width, String a, int b, String c, int d) {
        return new StringBuilder(width).append(a).append(b).append(c).append(d).toString();
    }

    public static String formatLong(int width, String a, long b, String c) {
        return new StringBuilder(width).append(a).append(b).append(c).toString();
    }
}
