package com.abedelazizshe.lightcompressorlibrary.config;

public class AppSpecificStorageConfiguration {
    public final String videoName;
    public final String subFolderName;

    public AppSpecificStorageConfiguration(String videoName) {
        this(videoName, null);
    }

    public AppSpecificStorageConfiguration(String videoName, String subFolderName) {
        this.videoName = videoName;
        this.subFolderName = subFolderName;
    }
}
