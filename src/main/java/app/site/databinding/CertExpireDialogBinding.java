/*
 * Holds typed references to the views of a certificate warning dialog whose root is a FrameLayout.
 * It uses plain view binding rather than data binding, so nothing is observed or rebound. inflate
 * always builds the layout detached, attaches it by hand when asked, and then hands the dialog
 * root to bind. bind looks up each required child by id in a fixed order. It either returns a
 * binding holding all fourteen children or throws, naming the first id it could not find. The
 * constructor only stores references, so code that calls it directly must pass views from the same
 * layout.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotia.app.site.R;

public final class CertExpireDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView certDetail;

    @NonNull
    public final TextView certAcceptWarnContinue;

    @NonNull
    public final TextView certReplaceCertTry;

    @NonNull
    public final TextView certVerifyCertFail;

    @NonNull
    public final TextView certWarnTitle;

    @NonNull
    public final TextView textAlgorithm;

    @NonNull
    public final TextView textAuthor;

    @NonNull
    public final TextView textFingerprint;

    @NonNull
    public final TextView textTheme;

    @NonNull
    public final TextView tvAlgorithm;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvFingerprint;

    @NonNull
    public final TextView tvTheme;

    public CertExpireDialogBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
            @NonNull TextView certDetail, @NonNull TextView certAcceptWarnContinue,
            @NonNull TextView certReplaceCertTry, @NonNull TextView certVerifyCertFail,
            @NonNull TextView certWarnTitle, @NonNull TextView textAlgorithm, @NonNull TextView textAuthor,
            @NonNull TextView textFingerprint, @NonNull TextView textTheme, @NonNull TextView tvAlgorithm,
            @NonNull TextView tvAuthor, @NonNull TextView tvFingerprint, @NonNull TextView tvTheme) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.certDetail = certDetail;
        this.certAcceptWarnContinue = certAcceptWarnContinue;
        this.certReplaceCertTry = certReplaceCertTry;
        this.certVerifyCertFail = certVerifyCertFail;
        this.certWarnTitle = certWarnTitle;
        this.textAlgorithm = textAlgorithm;
        this.textAuthor = textAuthor;
        this.textFingerprint = textFingerprint;
        this.textTheme = textTheme;
        this.tvAlgorithm = tvAlgorithm;
        this.tvAuthor = tvAuthor;
        this.tvFingerprint = tvFingerprint;
        this.tvTheme = tvTheme;
    }

    /**
     * Same object as getRoot, typed as FrameLayout so callers need no cast.
     */
    @NonNull
    public FrameLayout getRootFrame() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CertExpireDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root gets no layout parameters from a container and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CertExpireDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and attaches separately below. If LayoutInflater
        // attached the view itself, it would return the parent rather than the dialog root, and
        // bind would receive the wrong view.
        View root = layoutInflater.inflate(R.layout.site_hm_dialog_cert_expire, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CertExpireDialogBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so after a break it names exactly the view that was missing.
        int id;
        // Labeled block: a null lookup breaks to the error path below. Reaching the return means
        // every child was found.
        missingId: {
            id = R.id.barrier;
            // Lookups run in the same order as the fields. The first null stops the scan, so later
            // views are not checked at all.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.cert_cert_detail;
            TextView certDetail = ViewBindings.findChildViewById(rootView, id);
            if (certDetail == null) {
                break missingId;
            }

            id = R.id.cert_click_accept_warn_continue;
            TextView certAcceptWarnContinue = ViewBindings.findChildViewById(rootView, id);
            if (certAcceptWarnContinue == null) {
                break missingId;
            }

            id = R.id.cert_replace_cert_try;
            TextView certReplaceCertTry = ViewBindings.findChildViewById(rootView, id);
            if (certReplaceCertTry == null) {
                break missingId;
            }

            id = R.id.cert_verify_cert_fail;
            TextView certVerifyCertFail = ViewBindings.findChildViewById(rootView, id);
            if (certVerifyCertFail == null) {
                break missingId;
            }

            id = R.id.cert_warn_title;
            TextView certWarnTitle = ViewBindings.findChildViewById(rootView, id);
            if (certWarnTitle == null) {
                break missingId;
            }

            id = R.id.textAlgorithm;
            TextView textAlgorithm = ViewBindings.findChildViewById(rootView, id);
            if (textAlgorithm == null) {
                break missingId;
            }

            id = R.id.textAuthor;
            TextView textAuthor = ViewBindings.findChildViewById(rootView, id);
            if (textAuthor == null) {
                break missingId;
            }

            id = R.id.textFingerprint;
            TextView textFingerprint = ViewBindings.findChildViewById(rootView, id);
            if (textFingerprint == null) {
                break missingId;
            }

            id = R.id.textTheme;
            TextView textTheme = ViewBindings.findChildViewById(rootView, id);
            if (textTheme == null) {
                break missingId;
            }

            id = R.id.tvAlgorithm;
            TextView tvAlgorithm = ViewBindings.findChildViewById(rootView, id);
            if (tvAlgorithm == null) {
                break missingId;
            }

            id = R.id.tvAuthor;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tvFingerprint;
            TextView tvFingerprint = ViewBindings.findChildViewById(rootView, id);
            if (tvFingerprint == null) {
                break missingId;
            }

            id = R.id.tvTheme;
            TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvTheme == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout. A root of any other type throws
            // ClassCastException here even when every child was found.
            return new CertExpireDialogBinding((FrameLayout) rootView, barrier, certDetail, certAcceptWarnContinue,
                    certReplaceCertTry, certVerifyCertFail, certWarnTitle, textAlgorithm, textAuthor, textFingerprint,
                    textTheme, tvAlgorithm, tvAuthor, tvFingerprint, tvTheme);
        }
        // getResourceName turns the numeric id into its resource name for the message. For
        // example, if cert_warn_title is absent, the lookups for barrier through
        // cert_verify_cert_fail succeed and the message names cert_warn_title.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout without a required view fails at bind time, so no binding is returned with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
