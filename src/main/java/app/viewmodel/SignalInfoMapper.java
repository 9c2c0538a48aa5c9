package app.viewmodel;

import app.connect.ConnectParam;

import java.util.function.Function;

/**
 * Maps a ConnectParam to the result of LogListViewModel.getPathWithSeparator for it.
 */
public final class SignalInfoMapper implements Function {
    public SignalInfoMapper() {}

    @Override
    public Object apply(Object param) {
        return LogListViewModel.getPathWithSeparator((ConnectParam) param);
    }
}
