/*
 * The avatar picker of a screen: checkHearder opens the system photo picker, uploads the chosen
 * photo (base64) to the server, shows it and reports the stored URL to the listener.
 */
package com.raltano.oqewrsg.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dralenix.mylove.R;
import com.hjq.toast.Toaster;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.GlideUtil;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;

/**
 * Init must run before a photo is picked: PickFragment reaches the presenter only through the
 * static instance, and each Init replaces it, so the screen that called Init last gets the result.
 */
public class HeaderImagePresenter {
    public interface OnUpdateSuccesListen {
        void isSuccesUpdate(boolean isSucces);

        void headImageUrl(String imgUrl);
    }

    private static HeaderImagePresenter instance;
    private final Activity activity;
    /** True while registering: the upload is made for a profile not completed yet. */
    private final boolean register;
    private OnUpdateSuccesListen listener;
    /**
     * Set by checkHearder and drawn into once the upload succeeds, so the photo lands in the view
     * whose picker was opened last.
     */
    private ImageView imageView;

    private HeaderImagePresenter(Activity activity, boolean register) {
        this.activity = activity;
        this.register = register;
    }

    public static void Init(Activity activity, boolean register) {
        instance = new HeaderImagePresenter(activity, register);
    }

    public static HeaderImagePresenter getInstance() {
        return instance;
    }

    /** Opens the photo picker for the avatar shown in iv. */
    public HeaderImagePresenter checkHearder(ImageView iv, boolean isWoman, int sex) {
        imageView = iv;
        PickFragment fragment = new PickFragment();
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "avatar").commitNowAllowingStateLoss();
        // Request code 1 is not checked by PickFragment.
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        return this;
    }

    public void setOnUpdateSuccesListen(OnUpdateSuccesListen listener) {
        this.listener = listener;
    }

    void upload(Uri uri) {
        byte[] bytes;
        // The whole picture is read into memory and posted in one field.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bytes = in.readAllBytes();
        } catch (IOException | NullPointerException e) {
            Toaster.show("读取图片失败");
            return;
        }
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // NO_WRAP keeps the base64 text on one line for the form field.
        params.put("image", Base64.encodeToString(bytes, Base64.NO_WRAP));
        params.put("register", register ? "1" : "0");
        AppAsyncHttpHelper.httpsPost("/app/v1/user/upload_image.php", params, (ok, json) -> {
            JSONObject data = json.optJSONObject("data");
            // Success needs all four: the transport worked, code is 200, data is present and
            // data.result is 1.
            boolean done = ok && json.optInt("code") == 200 && data != null && data.optInt("result") == 1;
            // The listener hears the outcome, success or not, before any toast.
            if (listener != null) {
                listener.isSuccesUpdate(done);
            }
            if (!done) {
                // On a transport failure AsyncHttpHelper's failure object carries desc; a reply
                // without desc falls back to the network error text.
                Toaster.show(json.optString("desc", activity.getString(R.string.network_err)));
                return;
            }
            String url = data.optJSONObject("msg").optString("url");
            // The returned URL is shown as a circle, with the default avatar while loading or on
            // error, then passed to the listener.
            GlideUtil.loadCircleImage(imageView, url, R.mipmap.ic_avatar_default);
            if (listener != null) {
                listener.headImageUrl(url);
            }
        });
    }

    /** Receives the picker's answer. */
    public static class PickFragment extends Fragment {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The fragment removes itself before anything else, so every pick, cancelled or not,
            // leaves no fragment behind.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // A cancelled pick, an answer without a URI or a presenter never set up by Init ends
            // here without an upload.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && instance != null) {
                instance.upload(data.getData());
            }
        }
    }
}
