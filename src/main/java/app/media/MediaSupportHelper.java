/*
 * Bundles unrelated helpers that share two untyped fields, value and data, whose meaning depends
 * on the constructor used. Each instance method casts data to the type it expects, so an instance
 * works only with the methods that match how it was built. Built as a long list, add and get keep
 * a count in value; built with a scratch buffer, readVarint decodes length-prefixed integers;
 * built from XML, findConstraintId looks up parsed states. The codec methods lazily cache the
 * device codec list in data. Static methods build picture selector styles, open gallery or preview
 * screens, and start Glide image loads that are skipped for dead contexts.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.R$styleable;

import app.config.AppInfoHolder;
import app.dispatch4.TaskDispatcher;
import app.dispatch5.CodecSelector;
import app.extractor.ExtractorInput;
import app.floatwindow.ParsableByteArray;
import app.layout.measure.StateEntry;
import app.layout.measure.VariantEntry;
import app.media.support.CompositeHandler;
import app.net.json.ResultCallback;
import app.res.ColorUtils;
import app.sheet.SheetActionListener;
import app.util.Preconditions;
import app.video.VideoEngine;
import app.viewer.BitmapCallback;
import app.viewer.CallbackHolder;
import app.viewer.CompatHelper;
import app.viewer.ExtrasCallback;
import app.viewer.ImageKey;
import app.viewer.ImageLoadListener;
import app.work.PreviewCallback;

import com.chat.base.R;
import com.chat.base.config.UserConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.glide.ChooseMimeType;
import com.chat.base.views.CallbackTarget;
import com.chat.uikit.setting.LockSettingActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParserException;

public final class MediaSupportHelper implements SheetActionListener, CodecSelector, ResultCallback {
    /**
     * Meaning depends on the constructor: element count for the long list, total bytes consumed by
     * readVarint, default state resource id from XML, MediaCodecList kind, or an argument for
     * onSheetAction and onResult.
     */
    public int value;
    /**
     * Untyped backing object that each method casts to the type it expects; calling a method that
     * expects a different type fails with ClassCastException.
     */
    public Object data;

    /**
     * Stores any object and number directly, the form that casting methods such as onSheetAction
     * and onResult need.
     */
    public MediaSupportHelper(Object data, int value) {
        this.data = data;
        this.value = value;
    }

    /**
     * Reads the defaultState attribute into value, which stays -1 when the attribute is absent,
     * then walks the parser from its current event until the closing StateSet tag or the end of
     * the document.
     */
    public MediaSupportHelper(Context context, XmlResourceParser xml) {
        this.value = -1;
        this.data = new SparseArray();
        new SparseArray();
        StateEntry stateEntry = null;
        TypedArray obtainAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xml), R$styleable.StateSet);
        int indexCount = obtainAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainAttributes.getIndex(i);
            if (index == R$styleable.StateSet_defaultState) {
                this.value = obtainAttributes.getResourceId(index, this.value);
            }
        }
        obtainAttributes.recycle();
        try {
            int eventType = xml.getEventType();
            // Event codes follow XmlPullParser: 0 start document, 1 end document, 2 start tag, 3
            // end tag.
            while (eventType != 1) {
                if (eventType != 0) {
                    if (eventType != 2) {
                        if (eventType == 3 && "StateSet".equals(xml.getName())) {
                            return;
                        }
                    } else {
                        String name = xml.getName();
                        int tagType;
                        switch (name) {
                            case "State":
                                tagType = 2;
                                break;
                            case "LayoutDescription":
                                tagType = 0;
                                break;
                            case "StateSet":
                                tagType = 1;
                                break;
                            case "Variant":
                                tagType = 3;
                                break;
                            default:
                                tagType = -1;
                                break;
                        }
                        // Each State is stored by its id, replacing any earlier state with the
                        // same id, and becomes the target for the Variant tags that follow it; a
                        // Variant before any State is dropped, and LayoutDescription and StateSet
                        // start tags change nothing.
                        if (tagType == 2) {
                            StateEntry newState = new StateEntry(context, xml);
                            ((SparseArray) this.data).put(newState.id, newState);
                            stateEntry = newState;
                        } else if (tagType == 3) {
                            VariantEntry variantEntry = new VariantEntry(context, xml);
                            if (stateEntry != null) {
                                stateEntry.variants.add(variantEntry);
                            }
                        }
                    }
                } else {
                    xml.getName();
                }
                eventType = xml.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the _data column of the first row the content resolver yields for the uri, or null
     * when the query returns no cursor or no rows; getColumnIndexOrThrow throws
     * IllegalArgumentException if the column is missing. The cursor is closed on every path,
     * including those exceptions.
     */
    public static String getFilePathFromUri(MediaSupportHelper mediaSupportHelper, Context context, Uri uri) {
        // Throws NullPointerException when the helper argument is null.
        mediaSupportHelper.getClass();
        Cursor cursor = null;
        try {
            String[] projection = {"_data"};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) {
                return null;
            }
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(columnIndexOrThrow);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Bottom bar style shared by launchPreview and openGallery, so both screens use the same
     * colours and texts.
     */
    public static BottomNavBarStyle createBottomBarStyle(Context context) {
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ColorUtils.getColor(context, R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(context.getString(R.string.ps_preview));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ColorUtils.getColor(context, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(context.getString(R.string.ps_preview_num));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ColorUtils.getColor(context, R.color.ps_color_white));
        return bottomNavBarStyle;
    }

    /**
     * Main selection style shared by launchPreview and openGallery; pixel sizes are converted from
     * dp for the given context, so the style is built per context.
     */
    public static SelectMainStyle createSelectMainStyle(Context context) {
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectMainStyle.setPreviewDisplaySelectGallery(true);
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        selectMainStyle.setSelectNormalTextColor(ColorUtils.getColor(context, R.color.ps_color_53575e));
        selectMainStyle.setSelectNormalText(context.getString(R.string.ps_send));
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        selectMainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52.0f));
        selectMainStyle.setPreviewSelectText(context.getString(R.string.ps_select));
        selectMainStyle.setPreviewSelectTextSize(14);
        int whiteColor = R.color.ps_color_white;
        selectMainStyle.setPreviewSelectTextColor(ColorUtils.getColor(context, whiteColor));
        selectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6.0f));
        selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        selectMainStyle.setSelectText(context.getString(R.string.ps_send_num));
        selectMainStyle.setSelectTextColor(ColorUtils.getColor(context, whiteColor));
        selectMainStyle.setMainListBackgroundColor(ColorUtils.getColor(context, R.color.ps_color_black));
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        selectMainStyle.setAdapterItemIncludeEdge(false);
        return selectMainStyle;
    }

    /**
     * Builds a Glide request for url with an ImageLoadListener that wraps bitmapCallback, and
     * passes a CallbackTarget around the same callback to the final call.
     */
    public static void loadImageWithCallback(Context context, String url, BitmapCallback bitmapCallback) {
        com.bumptech.glide.i_2 builder = com.bumptech.glide.b_2.c(context).b().S(url).P(new ImageLoadListener(bitmapCallback, url));
        builder.O(new CallbackTarget(bitmapCallback, 2), null, builder, Preconditions.DEFAULT);
    }

    /**
     * Opens the picture selector in preview mode at position within mediaList, with the same
     * title, bar and animation styles as openGallery, full-screen preview and automatic video
     * playback; previewCallback is handed over through the TaskDispatcher injected as the preview
     * fragment.
     */
    public static void launchPreview(Context context, int position, ArrayList mediaList, PreviewCallback previewCallback) {
        PictureSelectorStyle pictureSelectorStyle = new PictureSelectorStyle();
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        pictureSelectorStyle.setTitleBarStyle(titleBarStyle);
        pictureSelectorStyle.setBottomBarStyle(createBottomBarStyle(context));
        pictureSelectorStyle.setSelectMainStyle(createSelectMainStyle(context));
        PictureWindowAnimationStyle pictureWindowAnimationStyle = new PictureWindowAnimationStyle();
        pictureWindowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in);
        pictureWindowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out);
        pictureSelectorStyle.setWindowAnimationStyle(pictureWindowAnimationStyle);
        PictureSelector.create(context).openPreview().setSelectorUIStyle(pictureSelectorStyle).setImageEngine(CallbackHolder.DEFAULT_CALLBACK).setVideoPlayerEngine(new VideoEngine()).isPreviewFullScreenMode(true).isVideoPauseResumePlay(true).isAutoVideoPlay(true).isHidePreviewDownload(false).setInjectActivityPreviewFragment(new TaskDispatcher(previewCallback, 1)).startActivityPreview(position, false, mediaList);
    }

    public static void loadImageIntoView(Context context, String url, String cacheKey, AppCompatImageView appCompatImageView) {
        // Nothing is requested when context is null, is not an Activity, or is an Activity that is
        // already destroyed; the same guard opens loadImageWithSize and loadImageInto.
        if (context == null || !(new WeakReference(context).get() instanceof Activity) || ((Activity) context).isDestroyed()) {
            return;
        }
        // An empty or null cacheKey loads by url alone; otherwise the url and cacheKey are wrapped
        // together in an ImageKey as the request model.
        if (TextUtils.isEmpty(cacheKey)) {
            com.bumptech.glide.i_2 builder = (com.bumptech.glide.i_2) com.bumptech.glide.b_2.c(context).t(url).h();
            CompatHelper.getInstance().getClass();
            builder.K_2(CompatHelper.defaultRequestOptions()).P(new ImageLoadListener(url, 4)).N(appCompatImageView);
            return;
        }
        com.bumptech.glide.i_2 keyedBuilder = (com.bumptech.glide.i_2) com.bumptech.glide.b_2.c(context).s(new ImageKey(url, cacheKey)).h();
        CompatHelper.getInstance().getClass();
        keyedBuilder.K_2(CompatHelper.defaultRequestOptions()).P(new ImageLoadListener(url, 5)).N(appCompatImageView);
    }

    /**
     * The request options get default_view_bg in two option calls, together with the given width
     * and height.
     */
    public static void loadImageWithSize(Context context, ImageView imageView, String url, int width, int height) {
        if (context == null || !(new WeakReference(context).get() instanceof Activity) || ((Activity) context).isDestroyed()) {
            return;
        }
        com.bumptech.glide.i_2 builder = com.bumptech.glide.b_2.c(context).t(url);
        CompatHelper.getInstance().getClass();
        com.bumptech.glide.request.a_2 options = new com.bumptech.glide.request.g_2();
        int placeholder = R.drawable.default_view_bg;
        builder.K_2((com.bumptech.glide.request.g_2) ((com.bumptech.glide.request.g_2) ((com.bumptech.glide.request.g_2) ((com.bumptech.glide.request.g_2) options.j(placeholder)).t(width, height)).u(placeholder)).g(com.bumptech.glide.load.engine.k_2.b)).P(new ImageLoadListener(url, 2)).N(imageView);
    }

    public static void loadImageInto(Context context, String url, ImageView imageView) {
        if (context == null || !(new WeakReference(context).get() instanceof Activity) || ((Activity) context).isDestroyed()) {
            return;
        }
        com.bumptech.glide.i_2 builder = com.bumptech.glide.b_2.c(context).t(url);
        CompatHelper.getInstance().getClass();
        builder.K_2(CompatHelper.defaultRequestOptions()).P(new ImageLoadListener(url, 0)).N(imageView);
    }

    /**
     * Loads the device codec list on first use, passing value as the MediaCodecList kind, and
     * caches it in data so later calls reuse the same array; an index outside that array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        if (((MediaCodecInfo[]) this.data) == null) {
            this.data = new MediaCodecList(this.value).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.data)[index];
    }

    public MediaSupportHelper(int value, androidx.window.embedding.n_2... items) {
        this.value = value;
        this.data = items;
    }

    /**
     * Answers from isFeatureSupported on the capabilities, while supportsType below asks
     * isFeatureRequired instead.
     */
    @Override
    public boolean isFormatSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(feature);
    }

    // Appends a value to the backing long array, doubling it when full.
    public void add(long item) {
        int size = this.value;
        long[] values = (long[]) this.data;
        // When the count equals the capacity, the array is copied into one twice as large, so a
        // full 32-slot array grows to 64 before the 33rd value is stored.
        if (size == values.length) {
            this.data = Arrays.copyOf(values, size * 2);
        }
        ((long[]) this.data)[this.value++] = item;
    }

    /**
     * Opens the picture selector gallery with pages of 20 items, four columns, originals, GIFs and
     * video preview enabled, and the same maximum count for images and for videos.
     */
    public void openGallery(Activity activity, int maxCount, boolean showCamera, ChooseMimeType chooseMimeType, boolean withVideoImage, long maxFileSize, ExtrasCallback extrasCallback) {
        // Opening with the camera first clears checkEnabled on the shared AppInfoHolder.
        if (showCamera) {
            AppInfoHolder.INSTANCE.checkEnabled = false;
        }
        PictureSelectorStyle pictureSelectorStyle = new PictureSelectorStyle();
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        pictureSelectorStyle.setTitleBarStyle(titleBarStyle);
        pictureSelectorStyle.setBottomBarStyle(createBottomBarStyle(activity));
        pictureSelectorStyle.setSelectMainStyle(createSelectMainStyle(activity));
        PictureWindowAnimationStyle pictureWindowAnimationStyle = new PictureWindowAnimationStyle();
        pictureWindowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in);
        pictureWindowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out);
        pictureSelectorStyle.setWindowAnimationStyle(pictureWindowAnimationStyle);
        PictureSelector selector = PictureSelector.create(activity);
        ChooseMimeType all = ChooseMimeType.all;
        // ChooseMimeType.all allows images and videos both for browsing and for the camera; any
        // other choice limits both to images.
        PictureSelectionModel model = selector.openGallery(chooseMimeType == all ? SelectMimeType.ofAll() : SelectMimeType.ofImage()).setImageEngine(CallbackHolder.DEFAULT_CALLBACK).isPageStrategy(true, 20).setSelectorUIStyle(pictureSelectorStyle).setOfAllCameraType(chooseMimeType == all ? SelectMimeType.ofAll() : SelectMimeType.ofImage()).setRecyclerAnimationMode(2).isMaxSelectEnabledMask(true).isPreviewVideo(true).setMaxSelectNum(maxCount).setMaxVideoSelectNum(maxCount).setImageSpanCount(4).isWithSelectVideoImage(withVideoImage).isDisplayCamera(showCamera).isPreviewImage(true).setCompressEngine(new CompositeHandler(17)).isOriginalControl(true).setEditMediaInterceptListener(new com.lorvevan.wukongim.message.i_2(11)).isGif(true);
        // A maxFileSize of zero or less leaves the selector's size limit unset.
        if (maxFileSize > 0) {
            model.setSelectMaxFileSize(maxFileSize);
        }
        // The selection result goes to an object built from this helper, the activity and
        // extrasCallback.
        model.forResult(new com.google.common.reflect.w_2(this, 11, activity, extrasCallback));
    }

    /**
     * Requires data to hold a BottomSheetBehavior and passes value to its L method; it always
     * returns true.
     */
    @Override
    public boolean onSheetAction(View view) {
        ((BottomSheetBehavior) this.data).L(this.value);
        return true;
    }

    /**
     * Bounds are checked against the count in value, not the array length, so with 3 values in a
     * 32-slot array get(5) throws IndexOutOfBoundsException.
     */
    public long get(int index) {
        if (index < 0 || index >= this.value) {
            throw new IndexOutOfBoundsException(android.support.v4.media.session.f_2.v(index, "Invalid index ", ", size is ").append(this.value).toString());
        }
        return ((long[]) this.data)[index];
    }

    /**
     * Shares the lazily loaded codec list with getCodecInfoAt, so whichever of the two is called
     * first loads it.
     */
    @Override
    public int getCodecCount() {
        if (((MediaCodecInfo[]) this.data) == null) {
            this.data = new MediaCodecList(this.value).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.data).length;
    }

    /**
     * Answers true without inspecting any codec.
     */
    @Override
    public boolean isHardwareAccelerated() {
        return true;
    }

    // Reads a variable-length integer whose first byte's leading set bit gives the number of extra bytes.
    public long readVarint(ExtractorInput input) throws IOException {
        ParsableByteArray scratch = (ParsableByteArray) this.data;
        byte[] buffer = scratch.data;
        int index = 0;
        input.readFully(buffer, 0, 1, false);
        int firstByte = scratch.data[0] & 0xff;
        // A zero first byte has no marker bit, so the method returns Long.MIN_VALUE after one byte
        // without adding to the consumed count.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        // Each leading zero adds one extra byte: for a first byte of 0x41 the mask stops at 0x40,
        // giving one extra byte and a starting value of 0x41 & ~0x40 = 1.
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        long result = firstByte & ~mask;
        input.readFully(scratch.data, 1, extraBytes, false);
        // The extra bytes come from scratch offsets 1 through extraBytes, most significant first;
        // continuing the example, a next byte of 0x02 gives 2 + (1 << 8) = 258. At most seven
        // extra bytes occur, which fits the 8-byte scratch buffer.
        while (index < extraBytes) {
            byte[] bytes = scratch.data;
            index++;
            result = (bytes[index] & 0xff) + (result << 8);
        }
        // value accumulates the bytes consumed across calls; the example adds 2.
        this.value = extraBytes + 1 + this.value;
        return result;
    }

    /**
     * On code 200 the activity's password and value, stored as the lock delay in minutes, are
     * saved into the stored user info and the activity finishes; any other code shows message as a
     * toast and leaves the screen open.
     */
    @Override
    public void onResult(int code, String message) {
        LockSettingActivity activity = (LockSettingActivity) this.data;
        if (code == 200) {
            UserInfoEntity entity = UserConfig.getUserInfo();
            entity.lock_screen_pwd = activity.password;
            entity.lock_after_minute = this.value;
            UserConfig.saveUserInfo(entity);
            activity.finish();
        } else {
            int requestCode = LockSettingActivity.REQUEST_CODE;
            activity.showToast(message);
        }
    }

    // Resolves the constraint id for a state, using the first variant that matches an unspecified size.
    public int findConstraintId(int stateId) {
        // Both match dimensions are -1, so each variant is tested against an unspecified size.
        int notFound = -1;
        float size = -1;
        SparseArray states = (SparseArray) this.data;
        int variantIndex = 0;
        // A stateId of -1 selects the first stored state; if none of its variants matches, -1 is
        // returned rather than the state's own constraint id.
        if (-1 == stateId) {
            StateEntry state;
            if (stateId == -1) {
                state = (StateEntry) states.valueAt(0);
            } else {
                state = (StateEntry) states.get(-1);
            }
            if (state != null) {
                while (true) {
                    ArrayList variants = state.variants;
                    if (variantIndex >= variants.size()) {
                        variantIndex = -1;
                        break;
                    }
                    if (((VariantEntry) variants.get(variantIndex)).matches(size, size)) {
                        break;
                    }
                    variantIndex++;
                }
                if (-1 == variantIndex) {
                    return notFound;
                }
                return variantIndex == -1 ? state.constraintId : ((VariantEntry) state.variants.get(variantIndex)).constraintId;
            }
        } else {
            // For any other id the first matching variant's constraint id wins, falling back to
            // the state's own constraint id when no variant matches; an unknown id returns -1.
            StateEntry state = (StateEntry) states.get(stateId);
            if (state != null) {
                while (true) {
                    ArrayList variants = state.variants;
                    if (variantIndex < variants.size()) {
                        if (!((VariantEntry) variants.get(variantIndex)).matches(size, size)) {
                            variantIndex++;
                            continue;
                        }
                    } else {
                        variantIndex = -1;
                    }
                    return variantIndex == -1 ? state.constraintId : ((VariantEntry) state.variants.get(variantIndex)).constraintId;
                }
            }
        }
        return notFound;
    }

    /**
     * Mode 5 gives an empty ArrayList, mode 6 the 8-byte scratch buffer for readVarint, and any
     * other mode a 32-slot long array for add and get; value starts at 0 in every case.
     */
    public MediaSupportHelper(int mode) {
        switch (mode) {
            case 5:
                this.data = new ArrayList();
                this.value = 0;
                return;
            case 6:
                this.data = new ParsableByteArray(8);
                return;
            default:
                this.data = new long[32];
                return;
        }
    }

    /**
     * Leaves data null and value 0, so the codec methods load the list lazily with kind 0.
     */
    public MediaSupportHelper() {
    }

    @Override
    public boolean supportsType(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(feature);
    }

    /**
     * Wraps the single item in a one-element array so data has the same shape as in the varargs
     * constructor.
     */
    public MediaSupportHelper(int value, androidx.window.embedding.n_2 item) {
        this.value = value;
        this.data = new androidx.window.embedding.n_2[]{item};
    }
}
