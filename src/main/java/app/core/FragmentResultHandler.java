/*
 * Receives permission or activity results for a host manager and pairs each with a pending
 * LaunchedRequest taken from that manager's lfHpNQ deque, using the kind given at construction.
 * Kind 0 turns a permission grant map into parallel name and result arrays. The other kinds take a
 * ResultPayload and look up the requesting FragmentRecord through swGzCje by the request's who
 * key. Kind 1 takes the newest pending request from the tail, while the others take the oldest
 * from the head.
 */
package app.core;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class FragmentResultHandler implements ResultCallback {

    public final int kind;
    public final androidx.fragment.app.dkNBpzF host;

    public FragmentResultHandler(HostFragmentManager manager, int kind) {
        this.kind = kind;
        this.host = manager;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0: {
                Map grants = (Map) result;
                // The keySet and values of one Map iterate in the same order, so permissions[i]
                // lines up with grantResults[i].
                String[] permissions = (String[]) grants.keySet().toArray(new String[0]);
                ArrayList values = new ArrayList<>(grants.values());
                int[] grantResults = new int[values.size()];
                for (int i = 0; i < values.size(); i++) {
                    // 0 when granted, -1 when denied
                    grantResults[i] = ((Boolean) values.get(i)).booleanValue() ? 0 : -1;
                }
                androidx.fragment.app.dkNBpzF manager = host;

                // If the deque is empty, pollFirst gives null and the result is dropped.
                LaunchedRequest request = (LaunchedRequest) manager.lfHpNQ.pollFirst();
                if (request != null) {
                    String who = request.who;
                    manager.swGzCje.swGzCje(who);
                }
                return;
            }
            case 1: {
                ResultPayload payload = (ResultPayload) result;
                androidx.fragment.app.dkNBpzF manager2 = host;

                // pollLast takes the most recently queued request, unlike kind 0 and the default,
                // which take the oldest.
                LaunchedRequest request2 = (LaunchedRequest) manager2.lfHpNQ.pollLast();
                if (request2 != null) {
                    String who2 = request2.who;
                    FragmentRecord fragment = manager2.swGzCje.swGzCje(who2);
                    if (fragment != null) {
                        int resultCode = payload.code;
                        Intent data = payload.data;
                        // The record and data are only read when LASnsj(2) holds, and the strings
                        // that toString builds are discarded.
                        if (androidx.fragment.app.dkNBpzF.LASnsj(2)) {
                            fragment.toString();
                            Objects.toString(data);
                        }
                    }
                }
                return;
            }
            default: {
                ResultPayload payload2 = (ResultPayload) result;
                androidx.fragment.app.dkNBpzF manager3 = host;

                LaunchedRequest request3 = (LaunchedRequest) manager3.lfHpNQ.pollFirst();
                if (request3 != null) {
                    String who3 = request3.who;
                    FragmentRecord fragment2 = manager3.swGzCje.swGzCje(who3);
                    // If no record is found for that key, the result is ignored.
                    if (fragment2 != null) {
                        int resultCode2 = payload2.code;
                        Intent data2 = payload2.data;
                        if (androidx.fragment.app.dkNBpzF.LASnsj(2)) {
                            fragment2.toString();
                            Objects.toString(data2);
                        }
                    }
                }
                return;
            }
        }
    }
}
