package com.zenviria.pendemo;

public final class R {

    private R() {
    }

    public static final class color {
        public static int brush_library_item_color = 2131099755;
        public static int brush_library_item_press_color = 2131099756;
        public static int gb_checked_color = 2131099916;
        public static int gb_erase_radiobutton_checked_color = 2131099917;
        public static int gb_function_bar_bg = 2131099918;
        public static int pen_picker_nobg = 2131100505;
        public static int pen_picker_selected_bg = 2131100506;
        public static int select_view_frame_line_color = 2131100623;
        public static int select_view_frame_line_color_000000 = 2131100624;

        private color() {
        }
    }

    public static final class dimen {
        public static int gb_drawtoolspicker_x_offset = 2131165417;
        public static int gb_drawtoolspicker_y_offset = 2131165418;
        public static int gb_erasepopupwindow_erase_radionbutton_height = 2131165419;
        public static int gb_erasepopupwindow_erase_radionbutton_margintop = 2131165420;
        public static int gb_erasepopupwindow_height = 2131165421;
        public static int gb_erasepopupwindow_width = 2131165422;
        public static int gb_erasepopupwindow_x_offset = 2131165423;
        public static int gb_erasepopupwindow_y_offset = 2131165424;
        public static int gb_function_layout_height = 2131165425;
        public static int gb_function_layout_marginleft = 2131165426;
        public static int gb_function_view_marginleft = 2131165427;
        public static int gb_function_view_width = 2131165428;
        public static int preview_content_height = 2131166087;
        public static int preview_content_width = 2131166088;
        public static int preview_content_x = 2131166089;
        public static int preview_content_y = 2131166090;
        public static int preview_image_height = 2131166091;
        public static int preview_image_width = 2131166092;
        public static int select_view_frame_line_height = 2131166102;
        public static int select_view_frame_line_intervals = 2131166103;
        public static int select_view_frame_line_padding = 2131166104;
        public static int select_view_frame_line_width = 2131166105;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int autocrop_n = 2131230815;
        public static int brush = 2131230997;
        public static int brush_library_item_selector = 2131230998;
        public static int color_frame_big = 2131231015;
        public static int color_frame_n = 2131231016;
        public static int color_frame_p = 2131231017;
        public static int color_line_frame_shape = 2131231018;
        public static int color_rainbow = 2131231019;
        public static int color_selector = 2131231021;
        public static int color_straw = 2131231022;
        public static int color_straw_button_style = 2131231023;
        public static int color_thickness_dropdown_add_selector = 2131231024;
        public static int color_thickness_dropdown_close = 2131231025;
        public static int color_thickness_dropdown_delete_selector = 2131231026;
        public static int color_thickness_dropdown_style = 2131231027;
        public static int crop_selector = 2131231028;
        public static int done_n = 2131231042;
        public static int dropdown_eraser = 2131231043;
        public static int dropdown_eraser_middle_select = 2131231044;
        public static int dropdown_r = 2131231045;
        public static int edit_pic_delete = 2131231046;
        public static int edit_pic_rotation = 2131231047;
        public static int ep_delete_pop_d = 2131231049;
        public static int ep_eraser1_d = 2131231050;
        public static int ep_eraser1_p = 2131231051;
        public static int ep_eraser2_d = 2131231052;
        public static int ep_eraser2_p = 2131231053;
        public static int ep_eraser3_d = 2131231054;
        public static int ep_eraser3_p = 2131231055;
        public static int eraser_clear = 2131231056;
        public static int eraser_point1 = 2131231057;
        public static int eraser_point2 = 2131231058;
        public static int eraser_point3 = 2131231059;
        public static int freecrop_n = 2131231062;
        public static int function_eraser2 = 2131231063;
        public static int function_pen1 = 2131231064;
        public static int function_pen2 = 2131231065;
        public static int function_pen3 = 2131231066;
        public static int function_pen4 = 2131231067;
        public static int function_pen5 = 2131231068;
        public static int function_pen6 = 2131231069;
        public static int gb_check_selector = 2131231070;
        public static int gb_erase_radiobutton_selector = 2131231071;
        public static int gb_function_view_selector = 2131231072;
        public static int gb_redo_selector = 2131231073;
        public static int gb_sr_check_selector = 2131231074;
        public static int gb_undo_selector = 2131231075;
        public static int ic_mode_edit = 2131231140;
        public static int ic_omlet = 2131231145;
        public static int ic_redo = 2131231159;
        public static int ic_redo_d = 2131231160;
        public static int ic_save = 2131231161;
        public static int ic_send = 2131231162;
        public static int ic_undo = 2131231175;
        public static int ic_undo_d = 2131231176;
        public static int ic_up = 2131231177;
        public static int image_background_style = 2131231190;
        public static int insert = 2131231191;
        public static int library_ic = 2131231457;
        public static int mode_edit = 2131231478;
        public static int order_search_bg_red1 = 2131231507;
        public static int pen = 2131231509;
        public static int pen_scrollbar_bg = 2131231510;
        public static int pen_scrollbar_bg2 = 2131231511;
        public static int pen_scrollbar_bg2_l_icon = 2131231512;
        public static int pen_scrollbar_bg2_r_icon = 2131231513;
        public static int pen_scrollbar_bg_l_icon = 2131231514;
        public static int pen_scrollbar_bg_r_icon = 2131231515;
        public static int pen_scrollbar_btn = 2131231516;
        public static int pencil = 2131231523;
        public static int popup_pen1 = 2131231571;
        public static int popup_pen2 = 2131231572;
        public static int popup_pen3 = 2131231573;
        public static int popup_pen4 = 2131231574;
        public static int popup_pen5 = 2131231575;
        public static int popup_pen6 = 2131231576;
        public static int popup_pen_add = 2131231577;
        public static int popup_pen_delete = 2131231578;
        public static int popup_pen_triangle = 2131231579;
        public static int popup_window_select_bottom = 2131231580;
        public static int popup_window_select_brush = 2131231581;
        public static int popup_window_select_top = 2131231582;
        public static int redo = 2131231587;
        public static int redo_d = 2131231588;
        public static int send = 2131231600;
        public static int transform_off = 2131231624;
        public static int undo = 2131231801;
        public static int undo_d = 2131231802;

        private drawable() {
        }
    }

    public static final class id {
        public static int SRCheckBox = 2131361808;
        public static int SRLayout = 2131361809;
        public static int addImageView = 2131361873;
        public static int add_brush = 2131361874;
        public static int alpha_percentage = 2131361879;
        public static int alpha_text = 2131361880;
        public static int auto_crop = 2131361895;
        public static int back_title = 2131361896;
        public static int brushRadioButton = 2131361921;
        public static int brushRadioGroup = 2131361922;
        public static int brush_color_thickness_layout = 2131361923;
        public static int brush_edit_dialog_close = 2131361924;
        public static int brush_image = 2131361925;
        public static int brush_library = 2131361926;
        public static int brush_library_view = 2131361927;
        public static int brush_preview = 2131361928;
        public static int brush_select_layout = 2131361929;
        public static int cancel_btn = 2131362033;
        public static int color_picker_view = 2131362101;
        public static int color_picker_view_parent = 2131362102;
        public static int color_select_layout = 2131362106;
        public static int crop_content = 2131362128;
        public static int doodleView = 2131362170;
        public static int drawActionBarLayout = 2131362178;
        public static int edit_cancel = 2131362189;
        public static int edit_done = 2131362190;
        public static int edit_image = 2131362191;
        public static int editor_func_color_A = 2131362194;
        public static int editor_func_color_B = 2131362195;
        public static int editor_func_color_C = 2131362196;
        public static int editor_func_color_D = 2131362197;
        public static int editor_func_color_E = 2131362198;
        public static int editor_func_color_F = 2131362199;
        public static int editor_func_color_G = 2131362200;
        public static int editor_func_color_H = 2131362201;
        public static int editor_func_color_I = 2131362202;
        public static int editor_func_color_J = 2131362203;
        public static int editor_func_color_K = 2131362204;
        public static int editor_func_color_L = 2131362205;
        public static int editor_func_color_M = 2131362206;
        public static int editor_func_color_straw = 2131362207;
        public static int editor_func_d_brush_mark = 2131362208;
        public static int editor_func_d_brush_markpen = 2131362209;
        public static int editor_func_d_brush_normal = 2131362210;
        public static int editor_func_d_brush_scribble = 2131362211;
        public static int editor_func_d_brush_sketch = 2131362212;
        public static int editor_func_d_brush_writingbrush = 2131362213;
        public static int eraseRadioButton = 2131362226;
        public static int eraseRadioButton1 = 2131362227;
        public static int eraseRadioButton2 = 2131362228;
        public static int eraseRadioButton3 = 2131362229;
        public static int eraseRadioButtonClear = 2131362230;
        public static int eraseRadioGroup = 2131362231;
        public static int freeCropMaskView = 2131362303;
        public static int free_crop = 2131362304;
        public static int image_preview = 2131362356;
        public static int penpreview = 2131363288;
        public static int rectCropMaskView = 2131363409;
        public static int rect_crop = 2131363410;
        public static int redoView = 2131363416;
        public static int remove_brush = 2131363417;
        public static int save_image = 2131363460;
        public static int save_to_gallery = 2131363463;
        public static int save_to_omlet = 2131363464;
        public static int seekbar_Alpha = 2131363511;
        public static int seekbar_width = 2131363512;
        public static int select_brush = 2131363515;
        public static int select_brush_name = 2131363516;
        public static int select_color = 2131363517;
        public static int select_color_name = 2131363518;
        public static int selectionActionBarLayout = 2131363521;
        public static int sendView = 2131363523;
        public static int sl_brush_color_thickness_layout = 2131363547;
        public static int stroke_width = 2131363590;
        public static int undoView = 2131363844;

        private id() {
        }
    }

    public static final class integer {
        public static int color_picker_height = 2131427333;
        public static int color_picker_width = 2131427334;
        public static int screen_size = 2131427382;

        private integer() {
        }
    }

    public static final class layout {
        public static int brush_library_item = 2131558480;
        public static int cropimage_layout = 2131558496;
        public static int editor_func_popup_penmenu = 2131558527;
        public static int gb_draw_mode = 2131558533;
        public static int gb_erase_popupwindow = 2131558534;
        public static int gb_main = 2131558535;
        public static int gb_selection_mode = 2131558536;
        public static int image_preview_layout = 2131558550;
        public static int save_action_layout = 2131558845;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131886166;
        public static int brush_edit_dialog_airbrush = 2131886233;
        public static int brush_edit_dialog_back = 2131886234;
        public static int brush_edit_dialog_brush = 2131886235;
        public static int brush_edit_dialog_library = 2131886237;
        public static int brush_edit_dialog_marker = 2131886238;
        public static int brush_edit_dialog_pen = 2131886239;
        public static int brush_edit_dialog_pencil = 2131886240;
        public static int brush_edit_dialog_rollerpen = 2131886241;
        public static int brush_edit_dialog_save = 2131886242;
        public static int brush_edit_dialog_save_successful = 2131886243;
        public static int brush_edit_dialog_stroke = 2131886244;
        public static int editor_pen_dialog_title = 2131886342;
        public static int graffiti_board = 2131886397;
        public static int newto_editor_func_popup_d_brush_alpha = 2131886649;
        public static int newto_editor_func_popup_d_brush_stroke = 2131886650;
        public static int save_gallery = 2131886794;
        public static int save_gallery_success = 2131886795;
        public static int save_omlet = 2131886796;
        public static int save_omlet_success = 2131886797;
        public static int save_to = 2131886798;
        public static int start_your_drawing = 2131886847;

        private string() {
        }
    }
}
