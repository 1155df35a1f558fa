package me.dm7.barcodescanner.core;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int viewfinder_border;

        public static final int viewfinder_laser;

        public static final int viewfinder_mask;

        static {
            viewfinder_border = 0x7f060197;
            viewfinder_laser = 0x7f060198;
            viewfinder_mask = 0x7f060199;
        }
    }

    public static final class id {
        private id() {}

        public static final int camera_preview = 0x7f0a00ac;

        public static final int view_finder_view = 0x7f0a04fb;
    }

    public static final class integer {
        private integer() {}

        public static final int viewfinder_border_length;

        public static final int viewfinder_border_width;

        static {
            viewfinder_border_length = 0x7f0b001f;
            viewfinder_border_width = 0x7f0b0020;
        }
    }

    public static final class layout {
        private layout() {}

        public static final int merge_camera_preview_view_finder = 0x7f0d00b3;
    }
}
