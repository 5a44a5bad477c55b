/*
 * Static math, comparison, parsing, formatting and colour helpers for float-based drawing code.
 * Tolerance comparisons all funnel into the three-argument eq, with the wrappers only choosing the
 * epsilon. Colour blending splits ARGB ints into channels, mixes them by weight and repacks them.
 * The pr family, which formats collections, arrays and matrices, trims the trailing separator with
 * de; pr(Matrix) and avcl write into the static buffers ar and clou1, which every caller shares.
 */
package com.lorrovex.spacedraw;

import android.graphics.Color;
import android.graphics.Matrix;
import android.util.FloatMath;

import java.util.ArrayList;
import java.util.Collection;

class MathColorUtils {

    public static int imax = Integer.MAX_VALUE;
    public static float fmax = Float.MAX_VALUE;
    public static int imin = Integer.MIN_VALUE;
    public static float fmin = Float.MIN_VALUE;
    public static float l10 = (float) Math.log(10);
    public static float PI = (float) Math.PI;
    public static float PD = 180 / PI;
    public static float DP = PI / 180;
    public static float feps = 0.00000001f;
    public static float fepsm = 0.0001f;
    public static float fepsp = 0.0000000000000001f;
    public static float[] ar = new float[9];

    /**
     * Null-aware equality: true when both are null, false when exactly one is, otherwise decided
     * by w.equals(v).
     */
    public static <T> boolean eq(final T v, final T w)  {
        if ( (v==null)&&(w!=null) || (w==null)&&(v!=null) ) return false;
        return ( (v==null) && (w==null) ) || w.equals( v );
    }

    /**
     * Membership test by reference identity, unlike fe, which uses equals.
     */
    public static <T> boolean fr(final T i, final T... a) {
        boolean z = false;
        for (final T j : a) if (j == i) {
            z = true;
            break;
        }
        return z;
    }

    public static <T> boolean fe(final T i, final T... a) {
        boolean z = false;
        for (final T j : a) if (j.equals(i)) {
            z = true;
            break;
        }
        return z;
    }

    public static void set(final float[] a, final float... x) {
        for (int i = 0;i < x.length;i++) a[i] = x[i];
    }

    public static void cpya(final float[] s, final float[] d) {
        for (int i = 0;i < d.length;i++) d[i] = s[i];
    }

    public static void cpya(final int[] s, final int[] d) {
        for (int i = 0;i < d.length;i++) d[i] = s[i];
    }

    public static <E> int ind(final E[] a, final E e) {
        for (int i = 0;i < a.length;i++) if (a[i] == e) return i;
        return -1;
    }

    public static void swp(final int[] a, final int i, final int j) {
        final int t = a[i];
        a[i] = a[j];
        a[j] = t;
    }

    public static void swp(final float[] a, final int i, final int j) {
        final float t = a[i];
        a[i] = a[j];
        a[j] = t;
    }

    /**
     * Clamps v into [mi, ma], and a NaN maps to the midpoint; for example mima(0, 10, 12) gives 10
     * and mima(0, 10, NaN) gives 5.
     */
    public static float mima(final float mi, final float ma, float v) {
        return Float.isNaN(v) ? (ma + mi) / 2 : Math.min(ma, Math.max(mi, v));
    }

    // minimum ignoring NaN arguments
    public static float minn(float v, float w) {
        return Float.isNaN(v) ? w : Float.isNaN(w) ? v : Math.min(v, w);
    }

    /**
     * Folds the running minimum into a[0], so an explicitly passed array ends with its first
     * element overwritten; max and maxa(float...) do the same.
     */
    public static float min(final float... a) {
        for (int i = 1;i < a.length;i++) a[0] = Math.min(a[0], a[i]);
        return a[0];
    }

    public static float max(final float... a) {
        for (int i = 1;i < a.length;i++) a[0] = Math.max(a[0], a[i]);
        return a[0];
    }

    /**
     * Returns the largest absolute value, e.g. maxa(-7, 3) gives 7.
     */
    public static float maxa(float... a) {
        for (int i = 1;i < a.length;i++) a[0] = Math.max(Math.abs(a[0]), Math.abs(a[i]));
        return Math.abs(a[0]);
    }

    public static float amin(float x, float y) {
        return Math.abs(x) > Math.abs(y) ? y : x;
    }

    public static float amax(float x, float y) {
        return Math.abs(x) < Math.abs(y) ? y : x;
    }

    public static float mina(float x, float y) {
        return Math.abs(x) > Math.abs(y) ? y : x;
    }

    public static float maxa(float x, float y) {
        return max(Math.abs(x), Math.abs(y));
    }



    /**
     * Half-open window of width w centred on m; m = 5, w = 2 accepts [4, 6).
     */
    public static boolean btc(float v, float m, float w) {
        return (v >= m - w / 2) && (v < m + w / 2);
    }


    public static boolean btw(float v, float min, float max) {
        return (v >= min) && (v < max);
    }


    /**
     * Open interval that also rejects values within the feps relative tolerance of either bound.
     */
    public static boolean rbtw(float v, float min, float max) {
        return (v > min) && (v < max) && (!eq(v, min)) && (!eq(v, max));
    }

    /**
     * Like btw but accepts the bounds in either order.
     */
    public static boolean btb(float v, float min, float max) {
        return (v >= Math.min(min, max)) && (v < Math.max(min, max));
    }

    public static boolean btp(float v, float min, float a) {
        return (v >= min) && (v < min + a);
    }

    public static boolean btm(float v, float max, float a) {
        return (v >= max - a) && (v < max);
    }


    /**
     * True when angle a lies on the arc swept from a0 toward a1 in increasing angle. Adding 200π
     * keeps the left operand of % positive for differences above -200π. Example: a0 = 0, a1 = π/2,
     * a = π/4 compares π/2 > π/4, so true.
     */
    public static boolean abtw(float a, float a0, float a1) {
        return ((a1 - a0 + 200 * PI) % (2 * PI)) > ((a - a0 + 200 * PI) % (2 * PI));
    }


    public static int cei(final float c) {
        return (int) FloatMath.ceil(c);
    }

    public static float sq2(float x1, float y1, float x2, float y2) {
        return sqr(x2 - x1) + sqr(y2 - y1);
    }

    public static float sqr(final float x) {
        return x * x;
    }

    /**
     * Ten to the power x via exp(x·ln 10), so e10(2) is about 100 within float rounding.
     */
    public static float e10(final int x) {
        return (float) Math.exp(x * l10);
    }

    public static float pw(final float b,final float e) {
        return (float) Math.pow(b, e);
    }

    public static float ex(final float t) {
        return (float) Math.exp(t);
    }

    public static float atan2(float y, float x) {
        return (float) Math.atan2(y, x);
    }

    public static float tan(float a) {
        return (float) Math.tan(a);
    }

    public static float acos(float a) {
        return (float) Math.acos(a);
    }


    public static void av(float[] a, float[] b, float[] d) {
        for (int i = 0;i < a.length;i++) d[i] = (a[i] + b[i]) / 2;
    }


    /**
     * Weighted blend: n is the weight of a, so n = 1 copies a and n = 0.5 matches the two-array
     * av.
     */
    public static void av(float[] a, float[] b, float[] d, float n) {
        for (int i = 0;i < a.length;i++) d[i] = a[i] * n + b[i] * (1 - n);
    }






    /**
     * Relative comparison: the difference is divided by the summed magnitudes. When either value
     * is zero or the difference is subnormal, it instead falls back to an absolute test against
     * eps·Float.MIN_NORMAL. Example: 1 and 1.00001 differ by about 1e-5, relative about 5e-6, so
     * eqm (1e-4) accepts them and eq (1e-8) rejects them.
     */
    public static boolean eq(float a,float b,float eps) {
        if (a == b) return true;
        final float absA = Math.abs(a);
        float absB = Math.abs(b);
        float diff = Math.abs(a - b);
        return a == 0 || b == 0 || diff < Float.MIN_NORMAL ? diff < eps * Float.MIN_NORMAL
                : diff / (absA + absB) < eps;
    }

    public static boolean eqz(float a) { return Math.abs(a) < 0.000001f; }

    public static boolean eqzz(float a) { return Math.abs(a) < 0.0001f; }

    public static boolean eq(float a,float b) { return eq(a,b,feps); }

    public static boolean eqm(float a,float b) { return eq(a,b,fepsm); }

    public static boolean eqp(float a,float b) { return eq(a,b,fepsp); }

    /**
     * True when every element is within feps of the first; expects at least one element.
     */
    boolean eq(float... n) {
        float a = n[0];
        for (int i = 1;i < n.length;i++) {
            if (!eq(a, n[i])) return false;
        }
        return true;
    }


    /**
     * Accepts percentages: "50%" drops the sign via ss and yields 0.5, while "0.5" parses
     * directly.
     */
    public static float flp(String s) {
        return s.endsWith("%") ? Float.parseFloat(ss(s, 1)) / 100 : Float.parseFloat(s);
    }

    public static float fl(String s) {
        return Float.parseFloat(s);
    }

    public static int in(String s) {
        return Integer.parseInt(s);
    }


    public static float dst(float x1, float y1, float x2, float y2) {
        return FloatMath.sqrt(sqr(x2 - x1) + sqr(y2 - y1));
    }


    public static float qst(float x1, float y1, float x2, float y2) {
        return sqr(x1 - x2) + sqr(y1 - y2);
    }

    /**
     * Builds a compact call trace of method names and line numbers. It skips the first three
     * frames and stops at the first frame whose file is not one of the two listed names.
     */
    public static String tr() {
        final StackTraceElement[] a = Thread.currentThread().getStackTrace();
        final StringBuilder s = new StringBuilder();
        s.append("{");
        for (int i = 3;i < a.length;i++) {
            final StackTraceElement e = a[i];
            if (!fe(e.getFileName(), "LA.java", "Lib.java")) break;
            s.append(e.getMethodName() + " " + e.getLineNumber() + "  ");
        }
        // Removes the two trailing spaces left after the last entry, only when at least one entry
        // was appended.
        if (s.length() > 1) de(s, 2);
        s.append("}");
        return s.toString();
    }

    public static <T> String pr(final Collection<T> c) {
        if (c == null) return "null";
        final StringBuilder b = new StringBuilder();
        b.append("{");
        for (final T t : c) b.append(t.toString() + ", ");
        if (!c.isEmpty()) de(b, 2);
        b.append("}");
        return b.toString();
    }

    /**
     * Reads the nine matrix values into the shared array ar before formatting, so the result
     * reflects ar at the time of the call.
     */
    public static <T> String pr(final Matrix t) {
        t.getValues(ar);
        return pr(ar);
    }

    public static <T> String pr(final T[] t) {
        final StringBuilder s = new StringBuilder();
        for (final T e : t)
            s.append(e + " ");
        s.append(" ");
        return s.toString();
    }

    public static <T> String pr(final ArrayList<T> t) {
        final StringBuilder s = new StringBuilder();
        s.append("[");
        for (final T e : t)
            s.append(e + " ");
        s.append("]");
        return s.toString();
    }

    public static String pr(final int[] t) {
        final StringBuilder s = new StringBuilder();
        s.append("[");
        for (final int e : t)
            s.append(e + " ");
        s.append("]");
        return s.toString();
    }

    public static String pr(final float[] t) {
        if (t == null) return "null";
        final StringBuilder s = new StringBuilder();
        s.append("[");
        for (final float e : t)
            s.append(e + " ");
        s.append("]");
        return s.toString();
    }

    public static int cc(final StringBuilder s, final char e) {
        int c = 0;
        for (int i = 0;i < s.length();i++) if (s.charAt(i) == e) c++;
        return c;
    }

    /**
     * Drops the last e characters, used to strip a trailing separator.
     */
    public static void de(StringBuilder s,int e) {
        s.delete(s.length() - e, s.length());
    }

    /**
     * Drops the last e characters; the three-argument form also drops the first b.
     */
    public static String ss(final String s, final int e) {
        return s.substring(0, s.length() - e);
    }

    public static String ss(final String s, final int b, final int e) {
        return s.substring(b, s.length() - e);
    }



    /**
     * Scratch channel buffer for avcl, reused across calls rather than allocated each time.
     */
    static float[] clou1 = new float[4];

    public static int clax(final int cl, final int a) {
        return Color.argb(a, Color.red(cl), Color.green(cl), Color.blue(cl));
    }

    public static int cla0(final int cl) {
        return Color.argb(0, Color.red(cl), Color.green(cl), Color.blue(cl));
    }

    public static int cla1(final int cl) {
        return Color.argb(255, Color.red(cl), Color.green(cl), Color.blue(cl));
    }

    public static int avcl(final int c1, final int c2) {
        return avcl(c1, c2, 0.5f);
    }


    /**
     * Weight v applies to c1 and 1 - v to c2, per channel. Example: red 200 and 100 with v = 0.25
     * gives 200·0.25 + 100·0.75 = 125.
     */
    public static int avcl(final int c1, final int c2, final float v) {
        clou1[0] = Color.alpha(c1) * v + Color.alpha(c2) * (1 - v);
        clou1[1] = Color.red(c1) * v + Color.red(c2) * (1 - v);
        clou1[2] = Color.green(c1) * v + Color.green(c2) * (1 - v);
        clou1[3] = Color.blue(c1) * v + Color.blue(c2) * (1 - v);
        return fargb(clou1[0], clou1[1], clou1[2], clou1[3]);
    }

    /**
     * Same per-channel blend as avcl but returned as a new A, R, G, B float array with no
     * truncation.
     */
    public static float[] av(final int c1, final int c2, final float v) {
        return new float[] { Color.alpha(c1) * v + Color.alpha(c2) * (1 - v),
                Color.red(c1) * v + Color.red(c2) * (1 - v),
                Color.green(c1) * v + Color.green(c2) * (1 - v),
                Color.blue(c1) * v + Color.blue(c2) * (1 - v)                                 };
    }

    /**
     * Packs channels into an ARGB int by truncating each float and shifting into its byte, with
     * alpha highest; inputs are expected within 0 to 255.
     */
    static int fargb(final float a,final float r,final float g,final float b) {
        return ((int)a << 24) | ((int)r << 16) | ((int) g << 8) | (int) b;
    }

    public static int gr(final int i) {
        return Color.rgb(i, i, i);
    }

    public static int ac(float[] a) {
        return Color.argb((int)a[0], (int)a[1], (int)a[2], (int)a[3]);
    }

    /**
     * Blends two channel arrays with weight d on a before converting, in the same A, R, G, B order
     * as ac.
     */
    public static int ac(float[] a,float[] b,float d) {
        return Color.argb((int)(a[0]*d+b[0]*(1-d)), (int)(a[1]*d+b[1]*(1-d)), (int)(a[2]*d+b[2]*(1-d)), (int)(a[3]*d+b[3]*(1-d)));
    }



}
