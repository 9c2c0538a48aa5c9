/*
 * Shows the question-and-answer screen on its own layout. After the base setup it titles the bar
 * with the current profile entry's name, or with an empty string when there is none, and wires a
 * debounced back action.
 */
package com.velrotia.app.site.mine;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.profile.ui.QuestionAnswerActivity;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

/**
 * 问答界面
 */
@Router(path = "/mine/LanleRioQuestionAnswerActivity")
public class LanleRioQuestionAnswerActivity extends QuestionAnswerActivity {
    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_question_answer;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Returns no toolbar model, because the DPTitleBar in the layout is used instead.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        DPTitleBar titleBar = findViewById(R.id.titleBar);
        String title = profileInfo != null ? profileInfo.getName() : "";
        titleBar.setSubTitle(title).getBinding().navIcon
            .setOnClickListener(new DebouncedClickListener(view -> onBackPressed()));
    }
}
