package app.viewmodel;

import app.connect.ConnectParam;

import java.util.function.Function;

/**
 * Maps a ConnectParam to the result of LogListViewModel.getPathWithSeparator for it.
 */
public final class SignalInfoMapper implements Function {
    public SignalInfoMapper() {}

    // 参数未使用
    public SignalInfoMapper(int i) {}

    @Override
    public Object apply(Object param) {
        return LogListViewModel.getPathWithSeparator((ConnectParam) param);
    }
}
