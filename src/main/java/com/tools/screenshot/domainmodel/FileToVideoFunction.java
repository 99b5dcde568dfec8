/*
 * Maps each listed File to a Video by turning it into a file Uri and letting the video repository
 * resolve it. The result is null for a missing file, so callers drop nulls afterwards.
 */
package com.tools.screenshot.domainmodel;

import ab.utils.Function;

import android.content.Context;
import android.net.Uri;

import java.io.File;

final class FileToVideoFunction implements Function {

    final VideoRepository videoRepository;
    final Context context;

    FileToVideoFunction(VideoRepository videoRepository, Context context) {
        this.videoRepository = videoRepository;
        this.context = context;
    }

    @Override
    public Object apply(Object input) {
        File file = (File) input;
        return videoRepository.toVideo(Uri.fromFile(file));
    }
}
