package com.xujiaji.dmlib2;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int dm_direction = 0x7f040118;
        public static final int dm_h_space = 0x7f040119;
        public static final int dm_sleep = 0x7f04011a;
        public static final int dm_span = 0x7f04011b;
        public static final int dm_v_space = 0x7f04011c;
    }

    public static final class dimen {
        private dimen() {}

        public static final int head_size = 0x7f07008f;
    }

    public static final class id {
        private id() {}

        public static final int down_up = 0x7f0a00b3;
        public static final int left_right = 0x7f0a015d;
        public static final int right_left = 0x7f0a0264;
        public static final int up_down = 0x7f0a03fa;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f110029;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] DMSurfaceView = { 0x7f040118, 0x7f040119, 0x7f04011a, 0x7f04011b, 0x7f04011c };
        public static final int DMSurfaceView_dm_direction = 0;
        public static final int DMSurfaceView_dm_h_space = 1;
        public static final int DMSurfaceView_dm_sleep = 2;
        public static final int DMSurfaceView_dm_span = 3;
        public static final int DMSurfaceView_dm_v_space = 4;
        public static final int[] DMTextureView = { 0x7f040118, 0x7f040119, 0x7f04011a, 0x7f04011b, 0x7f04011c };
        public static final int DMTextureView_dm_direction = 0;
        public static final int DMTextureView_dm_h_space = 1;
        public static final int DMTextureView_dm_sleep = 2;
        public static final int DMTextureView_dm_span = 3;
        public static final int DMTextureView_dm_v_space = 4;
    }
}
