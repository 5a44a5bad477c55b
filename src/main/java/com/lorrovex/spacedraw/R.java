package com.lorrovex.spacedraw;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int clouds=0x7f020000;
        public static final int grad=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int tiles=0x7f020003;
        public static final int turb=0x7f020004;
    }
    public static final class string {
        public static final int vers=0x7f030000;
    }
}
