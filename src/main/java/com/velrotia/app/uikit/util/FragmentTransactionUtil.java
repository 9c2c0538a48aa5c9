/*
 * Wraps common FragmentManager operations: replace, add into a container, add without a container,
 * remove, pop, and closing a dialog fragment found by tag. Every add and replace uses the
 * fragment's fully qualified class name as both its tag and its back-stack entry name. As a
 * result, two instances of the same class share one tag, and findFragmentByTag returns only one of
 * them. All commits use commitAllowingStateLoss, so they do not throw after the host's state is
 * saved, but such a change can be lost if the host is recreated.
 */
package com.velrotia.app.uikit.util;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Optional;

/**
 * Fragment Util
 */
public class FragmentTransactionUtil {

    /**
     * replace fragment
     *
     * @param parent      被替换的fragment，其容器ID作为替换位置
     * @param fragment    要替换的fragment
     * @param isAdd       isAdd backStack
     */
    public static void replaceFragment(@NonNull Fragment parent, @NonNull Fragment fragment, boolean isAdd) {
        // Example: a fragment of class com.x.FooFragment gets the tag "com.x.FooFragment".
        String fragTag = fragment.getClass().getName();
        // parent.getId() is the container view id the parent was placed in, so the new fragment
        // takes over that same container in the parent's own manager. A parent added without a
        // container has id 0.
        FragmentTransaction transaction = parent.getParentFragmentManager()
                .beginTransaction()
                .replace(parent.getId(), fragment, fragTag);
        if (isAdd) {
            // With a back-stack entry, a back press or popBackStack undoes the replace and brings
            // the parent back.
            transaction.addToBackStack(fragTag);
        }
        // The commit is asynchronous: the fragment is attached only when the manager runs its
        // pending transactions.
        transaction.commitAllowingStateLoss();
    }

    /**
     * add fragment
     *
     * @param manager     fragment Manager
     * @param containerId fragment容器ID
     * @param fragment    要添加的Fragment
     * @param isAdd       is addBackStack
     */
    public static void addFragment(@NonNull FragmentManager manager, @NonNull Fragment fragment, @IdRes int containerId, boolean isAdd) {
        String fragTag = fragment.getClass().getName();
        FragmentTransaction transaction = manager
                .beginTransaction()
                .add(containerId, fragment, fragTag);
        if (isAdd) {
            transaction.addToBackStack(fragTag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * remove fragment
     *
     * @param fragment Fragment
     */
    public static void removeFragment(@NonNull Fragment fragment) {
        fragment.getParentFragmentManager()
                .beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss();
    }

    /**
     * addFragmentByTag
     *
     * @param manager     fragment Manager
     * @param fragment    要添加的Fragment
     * @param addBackStack addBackStack
     */
    public static void addFragmentByTag(@NonNull FragmentManager manager, @NonNull Fragment fragment,
                                        boolean addBackStack) {
        String fragTag = fragment.getClass().getName();
        FragmentTransaction transaction = manager
                .beginTransaction()
                .add(fragment, fragTag);
        if (addBackStack) {
            transaction.addToBackStack(fragTag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * popBackStack
     *
     * @param manager manager
     */
    public static void popBackStack(@NonNull FragmentManager manager) {
        // Runs the pop synchronously, including any pending transactions. The boolean result,
        // whether anything was popped, is discarded.
        manager.popBackStackImmediate();
    }

    /**
     * dismiss 关闭fragment存在的弹窗
     *
     * @param manager fragment管理
     * @param tag     tag
     */
    public static void dismissDialogByTag(@NonNull FragmentManager manager, String tag) {
        // A null or empty tag has nothing to look up.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Once the manager is destroyed, the method returns without looking anything up.
        if (manager.isDestroyed()) {
            return;
        }
        Fragment currentMenuDialog = manager.findFragmentByTag(tag);
        // The instanceof test also covers the case where no fragment has the tag, because null
        // fails it.
        if (currentMenuDialog instanceof DialogFragment) {
            // Only the Dialog object is dismissed, not the DialogFragment, and only if it exists
            // and is showing. A hidden fragment, or one whose dialog is null, is left as is.
            if (currentMenuDialog.isVisible()) {
                // 关闭菜单
                Optional.ofNullable(((DialogFragment) currentMenuDialog).getDialog())
                        .filter(Dialog::isShowing)
                        .ifPresent(Dialog::dismiss);
            }
        }
    }
}
