package com.gardavan.fbzjldtx;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int boss_mp=0x7f040000;
        public static final int game_mp=0x7f040001;
        public static final int menu_mp=0x7f040002;
        public static final int mp_lost=0x7f040003;
        public static final int mp_win=0x7f040004;
        public static final int s_an=0x7f040005;
        public static final int s_b1=0x7f040006;
        public static final int s_b2=0x7f040007;
        public static final int s_boss=0x7f040008;
        public static final int s_bs=0x7f040009;
        public static final int s_dj=0x7f04000a;
        public static final int s_huo=0x7f04000b;
        public static final int s_jb=0x7f04000c;
        public static final int s_jg=0x7f04000d;
        public static final int s_s=0x7f04000e;
        public static final int s_xing=0x7f04000f;
        public static final int s_zd1=0x7f040010;
        public static final int s_zd2=0x7f040011;
    }
    public static final class string {
        public static final int S01=0x7f050002;
        public static final int S02=0x7f050003;
        public static final int S03=0x7f050004;
        public static final int S04=0x7f050005;
        public static final int S05=0x7f050006;
        public static final int S06=0x7f050007;
        public static final int S07=0x7f050008;
        public static final int S08=0x7f050009;
        public static final int S09=0x7f05000a;
        public static final int S10=0x7f05000b;
        public static final int S11=0x7f05000c;
        public static final int S12=0x7f05000d;
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
