/*
 * Looks up the views of a classroom screen by resource id and stores them in fields of a
 * ClassRoomActivity. It also attaches debounced click listeners to the clickable views, and every
 * one of them forwards to that activity's OnViewClick. The two-argument constructor does all
 * lookups in one pass over a source view, so that view's layout must already be inflated; the
 * one-argument form uses the window's decor view as the source. unbind reverses the work: it
 * detaches the activity, nulls the activity's view fields and removes every listener this class
 * set. Each instance can be unbound once, and a second call throws.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.homemodule.R;

/**
 * Implements Butter Knife's Unbinder, so the caller can keep the returned object and release all
 * bindings when the screen is torn down.
 */
public class ClassRoomActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null, and that null also marks that
     * the bindings were already released.
     */
    private ClassRoomActivity target;

    /**
     * References to every view that got a click listener, kept so unbind can remove each listener.
     * The last three (imgLeft, classRoomView, classRoomView2) have no matching activity field, so
     * these fields are their only references here.
     */
    private View viewClassRoomTv1;
    private View viewClassRoomTv2;
    private View viewClassRoomTv3;
    private View viewClassRoomTv4;
    private View viewClassRoomTv5;
    private View viewClassRoomTv6;
    private View viewClassroomPenIv;
    private View viewIvVideoZoom;
    private View viewIvVideoLock;
    private View viewIvVideoReversal;
    private View viewIvVideoMute;
    private View viewClassRoomFlip;
    private View viewIvVideolandscpeZoom;
    private View viewIconRoomMore;
    private View viewIvWhiteZoom;
    private View viewImgLeft;
    private View viewClassRoomView;
    private View viewClassRoomView2;

    @UiThread
    public ClassRoomActivity_ViewBinding(ClassRoomActivity target) {
        // Searches from the window's decor view, so setContentView must have run before this
        // constructor, otherwise the required lookups below fail with an exception.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds views in the order written. The first missing or wrongly typed id throws an
     * IllegalStateException, so later fields stay unset while listeners already attached stay in
     * place, and the caller gets no Unbinder to clean them up.
     */
    @UiThread
    public ClassRoomActivity_ViewBinding(final ClassRoomActivity target, View source) {
        // Stored before any lookup so unbind can later reach the activity.
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view is not a TextView; the quoted text names the field in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.toTitleVice = Utils.findRequiredViewAsType(source, R.id.toTitleVice, "field 'toTitleVice'", TextView.class);
        // Scratch variable reused for each clickable view: the view is found once, cast for the
        // activity field, saved in its binder field, then given a listener.
        View view;
        // The description names both the field and the method because this view serves both
        // bindings; the text is only used in the error message when the id is missing.
        view = Utils.findRequiredView(source, R.id.classRoomTv1, "field 'classRoomTv1' and method 'OnViewClick'");
        // castView checks that the view just found is a TextView and throws IllegalStateException
        // with this description if it is not.
        target.classRoomTv1 = Utils.castView(view, R.id.classRoomTv1, "field 'classRoomTv1'", TextView.class);
        // Saved here because unbind must reach this exact view to clear its listener.
        viewClassRoomTv1 = view;
        // DebouncingOnClickListener accepts a click only while a flag shared by all such listeners
        // is set. It then clears the flag and posts a re-enable to the main thread, so a second
        // tap on any debounced view before that posted step runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener in this class forwards to the same OnViewClick with the clicked
                // view, so that method has to tell the views apart, for example by the view's id.
                target.OnViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.classRoomTv2, "field 'classRoomTv2' and method 'OnViewClick'");
        target.classRoomTv2 = Utils.castView(view, R.id.classRoomTv2, "field 'classRoomTv2'", TextView.class);
        viewClassRoomTv2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.classRoomTv3, "field 'classRoomTv3' and method 'OnViewClick'");
        target.classRoomTv3 = Utils.castView(view, R.id.classRoomTv3, "field 'classRoomTv3'", TextView.class);
        viewClassRoomTv3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.classRoomTv4, "field 'classRoomTv4' and method 'OnViewClick'");
        target.classRoomTv4 = Utils.castView(view, R.id.classRoomTv4, "field 'classRoomTv4'", TextView.class);
        viewClassRoomTv4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.classRoomTv5, "field 'classRoomTv5' and method 'OnViewClick'");
        target.classRoomTv5 = Utils.castView(view, R.id.classRoomTv5, "field 'classRoomTv5'", TextView.class);
        viewClassRoomTv5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.classRoomTv6, "field 'classRoomTv6' and method 'OnViewClick'");
        target.classRoomTv6 = Utils.castView(view, R.id.classRoomTv6, "field 'classRoomTv6'", TextView.class);
        viewClassRoomTv6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
        // Views that only need a field get a direct typed lookup and keep no binder reference,
        // because unbind only has to null the activity's field for them.
        target.classRoomStudentName = Utils.findRequiredViewAsType(source, R.id.classRoomStudentName, "field 'classRoomStudentName'", TextView.class);
        target.student_video_layout = Utils.findRequiredViewAsType(source, R.id.student_video_layout, "field 'student_video_layout'", RelativeLayout.class);
        target.statusIv = Utils.findRequiredViewAsType(source, R.id.statusIv, "field 'statusIv'", ImageView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
        // Same pattern as the text views, but the cast checks for ImageView, so changing this
        // view's type in the layout makes binding throw.
        view = Utils.findRequiredView(source, R.id.classroom_penIv, "field 'classroom_penIv' and method 'OnViewClick'");
        target.classroom_penIv = Utils.castView(view, R.id.classroom_penIv, "field 'classroom_penIv'", ImageView.class);
        viewClassroomPenIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
        target.white_layout = Utils.findRequiredViewAsType(source, R.id.white_layout, "field 'white_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_video_zoom, "field 'iv_video_zoom' and method 'OnViewClick'");
        target.iv_video_zoom = Utils.castView(view, R.id.iv_video_zoom, "field 'iv_video_zoom'", ImageView.class);
        viewIvVideoZoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_lock, "field 'iv_video_lock' and method 'OnViewClick'");
        target.iv_video_lock = Utils.castView(view, R.id.iv_video_lock, "field 'iv_video_lock'", ImageView.class);
        viewIvVideoLock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_reversal, "field 'iv_video_reversal' and method 'OnViewClick'");
        target.iv_video_reversal = Utils.castView(view, R.id.iv_video_reversal, "field 'iv_video_reversal'", ImageView.class);
        viewIvVideoReversal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
        target.ll_iv_layout = Utils.findRequiredViewAsType(source, R.id.ll_iv_layout, "field 'll_iv_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_video_mute, "field 'iv_video_mute' and method 'OnViewClick'");
        target.iv_video_mute = Utils.castView(view, R.id.iv_video_mute, "field 'iv_video_mute'", ImageView.class);
        viewIvVideoMute = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
        target.classRoomFrameLayout = Utils.findRequiredViewAsType(source, R.id.classRoomFrameLayout, "field 'classRoomFrameLayout'", FrameLayout.class);
        target.whiteWebviewLayout = Utils.findRequiredViewAsType(source, R.id.whiteWebviewLayout, "field 'whiteWebviewLayout'", FrameLayout.class);
        target.classRoomTitleLayout = Utils.findRequiredViewAsType(source, R.id.classRoomTitleLayout, "field 'classRoomTitleLayout'", RelativeLayout.class);
        target.status_Layout = Utils.findRequiredViewAsType(source, R.id.status_Layout, "field 'status_Layout'", LinearLayout.class);
        target.relative_roomview = Utils.findRequiredViewAsType(source, R.id.relative_roomview, "field 'relative_roomview'", RelativeLayout.class);
        target.musicImage = Utils.findRequiredViewAsType(source, R.id.musicImage, "field 'musicImage'", ImageView.class);
        // Bound as a TextView even though it is clickable; the activity field type and the layout
        // type have to agree or castView throws.
        view = Utils.findRequiredView(source, R.id.classRoomFlip, "field 'classRoomFlip' and method 'OnViewClick'");
        target.classRoomFlip = Utils.castView(view, R.id.classRoomFlip, "field 'classRoomFlip'", TextView.class);
        viewClassRoomFlip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
        target.imgRoomLeft = Utils.findRequiredViewAsType(source, R.id.imgRoomLeft, "field 'imgRoomLeft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_videolandscpe_zoom, "field 'iv_videolandscpe_zoom' and method 'OnViewClick'");
        target.iv_videolandscpe_zoom = Utils.castView(view, R.id.iv_videolandscpe_zoom, "field 'iv_videolandscpe_zoom'", ImageView.class);
        viewIvVideolandscpeZoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
        target.landscpe_layout = Utils.findRequiredViewAsType(source, R.id.landscpe_layout, "field 'landscpe_layout'", LinearLayout.class);
        target.classroom_root_layout = Utils.findRequiredViewAsType(source, R.id.classroom_root_layout, "field 'classroom_root_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.icon_room_more, "field 'icon_room_more' and method 'OnViewClick'");
        target.icon_room_more = Utils.castView(view, R.id.icon_room_more, "field 'icon_room_more'", ImageView.class);
        viewIconRoomMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
        target.classRoom_five_layout = Utils.findRequiredViewAsType(source, R.id.classRoom_five_layout, "field 'classRoom_five_layout'", LinearLayout.class);
        target.music_layout = Utils.findRequiredViewAsType(source, R.id.music_layout, "field 'music_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_white_zoom, "field 'iv_white_zoom' and method 'OnViewClick'");
        target.iv_white_zoom = Utils.castView(view, R.id.iv_white_zoom, "field 'iv_white_zoom'", ImageView.class);
        viewIvWhiteZoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
        // This clickable view has no activity field, so the description names only the method. The
        // view is held only in viewImgLeft so its listener can be removed later; classRoomView and
        // classRoomView2 below follow the same pattern.
        view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
        viewImgLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.classRoomView, "method 'OnViewClick'");
        viewClassRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.classRoomView2, "method 'OnViewClick'");
        viewClassRoomView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy lets the method keep writing to the activity's fields after the binder's own
        // reference is cleared.
        ClassRoomActivity target = this.target;
        // Guards against a second unbind on the same instance; only the first call does any
        // clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling, so the instance counts as unbound once this check has
        // passed.
        this.target = null;

        // Nulls every view field the constructor set on the activity, so the activity no longer
        // holds these views after teardown. Activity code that touches these fields afterwards
        // sees null.
        target.tvTitle = null;
        target.toTitleVice = null;
        target.classRoomTv1 = null;
        target.classRoomTv2 = null;
        target.classRoomTv3 = null;
        target.classRoomTv4 = null;
        target.classRoomTv5 = null;
        target.classRoomTv6 = null;
        target.classRoomStudentName = null;
        target.student_video_layout = null;
        target.statusIv = null;
        target.statusTv = null;
        target.classroom_penIv = null;
        target.white_layout = null;
        target.iv_video_zoom = null;
        target.iv_video_lock = null;
        target.iv_video_reversal = null;
        target.ll_iv_layout = null;
        target.iv_video_mute = null;
        target.classRoomFrameLayout = null;
        target.whiteWebviewLayout = null;
        target.classRoomTitleLayout = null;
        target.status_Layout = null;
        target.relative_roomview = null;
        target.musicImage = null;
        target.classRoomFlip = null;
        target.imgRoomLeft = null;
        target.iv_videolandscpe_zoom = null;
        target.landscpe_layout = null;
        target.classroom_root_layout = null;
        target.icon_room_more = null;
        target.classRoom_five_layout = null;
        target.music_layout = null;
        target.iv_white_zoom = null;

        // Removing each listener drops the anonymous listener that captured target, so these views
        // stop referencing the activity; the binder field is then nulled. Every view given a
        // listener in the constructor must be covered here, or its listener stays attached.
        viewClassRoomTv1.setOnClickListener(null);
        viewClassRoomTv1 = null;
        viewClassRoomTv2.setOnClickListener(null);
        viewClassRoomTv2 = null;
        viewClassRoomTv3.setOnClickListener(null);
        viewClassRoomTv3 = null;
        viewClassRoomTv4.setOnClickListener(null);
        viewClassRoomTv4 = null;
        viewClassRoomTv5.setOnClickListener(null);
        viewClassRoomTv5 = null;
        viewClassRoomTv6.setOnClickListener(null);
        viewClassRoomTv6 = null;
        viewClassroomPenIv.setOnClickListener(null);
        viewClassroomPenIv = null;
        viewIvVideoZoom.setOnClickListener(null);
        viewIvVideoZoom = null;
        viewIvVideoLock.setOnClickListener(null);
        viewIvVideoLock = null;
        viewIvVideoReversal.setOnClickListener(null);
        viewIvVideoReversal = null;
        viewIvVideoMute.setOnClickListener(null);
        viewIvVideoMute = null;
        viewClassRoomFlip.setOnClickListener(null);
        viewClassRoomFlip = null;
        viewIvVideolandscpeZoom.setOnClickListener(null);
        viewIvVideolandscpeZoom = null;
        viewIconRoomMore.setOnClickListener(null);
        viewIconRoomMore = null;
        viewIvWhiteZoom.setOnClickListener(null);
        viewIvWhiteZoom = null;
        // These three views have no activity field, so removing the listener and nulling the
        // binder field is all the cleanup they get.
        viewImgLeft.setOnClickListener(null);
        viewImgLeft = null;
        viewClassRoomView.setOnClickListener(null);
        viewClassRoomView = null;
        viewClassRoomView2.setOnClickListener(null);
        viewClassRoomView2 = null;
    }
}
