package com.velrotia.app.profile.ui;

import android.widget.ImageView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.profile.R;

/**
 * 常见问题回答页面 (V2): the answer and the app's introduction picture
 */
@Router(path = "/profile/QuestionAnswerV2Activity")
public class QuestionAnswerV2Activity extends QuestionAnswerActivity {
    @Override
    public int getLayoutId() {
        return R.layout.profile_activity_question_answer;
    }

    /**
     * 介绍图片, 0 when the app has none
     *
     * @return drawable id
     */
    public int getIntroductionImageResId() {
        return 0;
    }

    @Override
    public void initView() {
        super.initView();
        ImageView image = findViewById(R.id.img);
        int imageResId = getIntroductionImageResId();
        if (image != null && imageResId != 0) {
            image.setImageResource(imageResId);
        }
    }
}
