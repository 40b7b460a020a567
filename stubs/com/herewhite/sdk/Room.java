/*
 * Stand-in for the Herewhite whiteboard SDK (a service and renderer that can't be had here): a joined
 * board. It keeps its pages (scenes by directory), the page shown, the tool and whether input is
 * off, so that a run can read them back.
 */
package com.herewhite.sdk;

import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.RectangleConfig;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.Scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Room {
    private final Map<String, List<Scene>> scenes = new HashMap<>();
    private String scenePath = "/init";
    private MemberState memberState = new MemberState();
    private boolean inputsDisabled;

    public void disconnect() {
    }

    public synchronized void disableDeviceInputs(boolean disable) {
        inputsDisabled = disable;
    }

    public synchronized void setMemberState(MemberState state) {
        memberState = state;
    }

    public synchronized RoomState getRoomState() {
        return new RoomState(memberState, scenePath);
    }

    public synchronized void removeScenes(String dir) {
        scenes.remove(dir);
        if (scenePath.startsWith(dir + "/")) {
            scenePath = "/init";
        }
    }

    public synchronized void putScenes(String dir, Scene[] added, int index) {
        List<Scene> list = scenes.computeIfAbsent(dir, d -> new ArrayList<>());
        for (int i = 0; i < added.length; i++) {
            list.add(Math.min(index + i, list.size()), added[i]);
        }
    }

    /** Shows the page at path ("dir/name"), when there is one. */
    public synchronized void setScenePath(String path) {
        if (indexOf(path) >= 0) {
            scenePath = path;
        }
    }

    public synchronized void pptNextStep() {
        step(1);
    }

    public synchronized void pptPreviousStep() {
        step(-1);
    }

    public void moveCameraToContainer(RectangleConfig config) {
    }

    public void refreshViewSize() {
    }

    // ---- Read back by a run ----

    /** The pages of the directory of the page shown. */
    public synchronized Scene[] getScenes() {
        return scenes.getOrDefault(dir(scenePath), new ArrayList<>()).toArray(new Scene[0]);
    }

    public synchronized String getScenePath() {
        return scenePath;
    }

    public synchronized MemberState getMemberState() {
        return memberState;
    }

    public synchronized boolean isInputsDisabled() {
        return inputsDisabled;
    }

    private void step(int by) {
        List<Scene> list = scenes.get(dir(scenePath));
        int index = indexOf(scenePath) + by;
        if (list != null && index >= 0 && index < list.size()) {
            scenePath = dir(scenePath) + "/" + list.get(index).getName();
        }
    }

    private int indexOf(String path) {
        List<Scene> list = scenes.getOrDefault(dir(path), new ArrayList<>());
        for (int i = 0; i < list.size(); i++) {
            if (path.equals(dir(path) + "/" + list.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    private static String dir(String path) {
        return path.substring(0, Math.max(0, path.lastIndexOf('/')));
    }
}
