package com.alvaza.listener;

/** Progress and result of an export. */
public interface ExportListener {
    void onExportStart();

    /** @return false to cancel the export */
    boolean onExporting(int progress, int max);

    /** @param result 0 on success, a negative BaseVirtual code otherwise; extra is the core's raw code */
    void onExportEnd(int result, int extra, String info);
}
