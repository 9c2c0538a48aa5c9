package app.charger3;

import app.export.config.FileDownloadConfig;

import gj.k0_2;
import gj.l0_2;

public final class EventCallbackBinder implements l0_2 {
    public final LiveBinFileManagerService handler;
    public final FileDownloadConfig option;

    public EventCallbackBinder(LiveBinFileManagerService liveBinFileManagerService, FileDownloadConfig fileDownloadConfig) {
        this.handler = liveBinFileManagerService;
        this.option = fileDownloadConfig;
    }

    @Override // gj.l0_2
    public final void a(k0_2 emitter) {
        // Each call starts a download of the stored config, reporting through the given emitter,
        // always with flag true.
        this.handler.downloadFile(this.option, emitter, true);
    }
}
