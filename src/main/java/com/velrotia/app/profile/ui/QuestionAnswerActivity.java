/*
 * Shows a frequently asked question's answer, taken from a ProfileInfo passed as a Serializable
 * extra. loadProfileInfo reads that extra into profileInfo. Both getToolBarInfo (for the title)
 * and initView (for the answer text in tv_name) call it, so each works whichever runs first. A
 * missing or non-ProfileInfo extra leaves the field unchanged. With nothing set, the title falls
 * back to "" and the answer text is not set.
 */
package com.velrotia.app.profile.ui;

import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import java.io.Serializable;
import java.util.Optional;

import app.monitor.model.ToolbarViewModel;

/**
 * 常见问题回答页面: the question (the profile info handed in as "profile_info") and its answer
 */
@Router(path = "/profile/QuestionAnswerActivity")
public class QuestionAnswerActivity extends BaseDataBindingActivity<ViewDataBinding> {
    public ProfileInfo profileInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_answer;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        loadProfileInfo();
        return ToolbarViewModel.fromActivity(this)
                .setTitle(Optional.ofNullable(profileInfo).map(ProfileInfo::getTitle).orElse(""));
    }

    @Override
    public void initView() {
        loadProfileInfo();
        TextView answer = findViewById(R.id.tv_name);
        if (answer != null && profileInfo != null) {
            answer.setText(profileInfo.getContent());
        }
    }

    public void loadProfileInfo() {
        Intent intent = getIntent();
        Serializable serializable = intent == null ? null : intent.getSerializableExtra("profile_info");
        if (serializable instanceof ProfileInfo) {
            profileInfo = (ProfileInfo) serializable;
        }
    }
}
