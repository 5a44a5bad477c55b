package com.lorrovex.spacedraw;

/** The README's example: a few of MathColorUtils' jobs on its own input. */
public class Example {
    public static void main(String[] args) {
        System.out.println("blend of black and white: " + Integer.toHexString(MathColorUtils.avcl(0xFF000000, 0xFFFFFFFF)));
        System.out.println("\"50%\" parses to " + MathColorUtils.flp("50%"));
        System.out.println("12 clamped to [0, 10]: " + MathColorUtils.mima(0, 10, 12));
        System.out.println("distance from (0, 0) to (3, 4): " + MathColorUtils.dst(0, 0, 3, 4));
    }
}
