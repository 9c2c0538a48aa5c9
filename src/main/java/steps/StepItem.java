package steps;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velrotia.app.uikit.views.step.StepBaseActivity;

/**
 * One step of a step wizard: its title, the fragment class of its page and its number (1-based).
 */
public class StepItem {
    private final String title;

    private final Class<? extends Fragment> fragmentClass;

    private final int step;

    public StepItem(String title, Class<? extends Fragment> fragmentClass, int step) {
        this.title = title;
        this.fragmentClass = fragmentClass;
        this.step = step;
    }

    public String getTitle() {
        return title;
    }

    public int getStep() {
        return step;
    }

    /**
     * Makes the step's page, with its step number in the arguments (StepBaseActivity.KEY_STEP).
     *
     * @return the new fragment
     */
    public Fragment fragment() {
        try {
            Fragment fragment = fragmentClass.getDeclaredConstructor().newInstance();
            Bundle args = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
            args.putInt(StepBaseActivity.KEY_STEP, step);
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the page of step " + step + ": " + fragmentClass, e);
        }
    }
}
