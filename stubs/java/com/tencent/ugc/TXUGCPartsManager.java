// Stand-in for Tencent UGC SDK's TXUGCPartsManager (com.tencent.ugc): the recorded parts of the
// TXUGCRecord stand-in, each a real file with its duration.
package com.tencent.ugc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TXUGCPartsManager {
    private final List<String> paths = new ArrayList<>();
    private final List<Long> durations = new ArrayList<>();

    void addPart(String path, long durationMs) {
        paths.add(path);
        durations.add(durationMs);
    }

    /** Total duration of the parts, in ms. */
    public int getDuration() {
        long total = 0;
        for (Long d : durations) {
            total += d;
        }
        return (int) total;
    }

    public List<String> getPartsPathList() {
        return new ArrayList<>(paths);
    }

    public void deleteLastPart() {
        if (paths.isEmpty()) {
            return;
        }
        int last = paths.size() - 1;
        new File(paths.remove(last)).delete();
        durations.remove(last);
    }

    public void deleteAllParts() {
        for (String path : paths) {
            new File(path).delete();
        }
        paths.clear();
        durations.clear();
    }
}
