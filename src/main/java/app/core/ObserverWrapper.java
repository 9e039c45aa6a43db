/*
 * Base for an observer attached to a LiveData owner. Subclasses decide through shouldBeActive
 * whether it should be live. setActive keeps the owner's active-observer count in step and pushes
 * the current value when the observer turns active. version starts at -1.
 */
package app.core;

import androidx.lifecycle.LiveData;

public abstract class ObserverWrapper {
    public final LiveData owner;
    public boolean active;
    public int version;
    public final NodeProviderWrapper observer;

    public ObserverWrapper(LiveData owner, NodeProviderWrapper observer) {
        this.owner = owner;
        this.version = -1;
        this.observer = observer;
    }

    //연결상태 반환
    public abstract boolean shouldBeActive();

    //연결 초기화
    public void onActive() {
    }

    //연결 상태변경
    public final void setActive(boolean newActive) {
        // Repeated calls with the same value return here, so the count changes only on real
        // transitions.
        if (newActive == this.active) {
            return;
        }
        this.active = newActive;
        //연결등록 시 + 1 언링크 시 -1
        int delta = this.active ? 1 : -1;
        LiveData owner = this.owner;
        int previousCount = owner.mActiveCount;
        owner.mActiveCount = delta + previousCount;
        // mChangingActiveState marks the owner while the count settles, so a nested setActive on
        // the same owner skips this loop. The finally block clears the mark even if an exception
        // escapes.
        if (!owner.mChangingActiveState) {
            owner.mChangingActiveState = true;
            try {
                // Repeat until the active count no longer changes
                while (true) {
                    int currentCount = owner.mActiveCount;
                    if (previousCount == currentCount) {
                        break;
                    }
                    previousCount = currentCount;
                }
            } finally {
                owner.mChangingActiveState = false;
            }
        }
        // Only a switch to active dispatches; turning inactive just lowers the count.
        if (this.active) {
            //다시 연결되엇을떄 갱신
            owner.dispatchingValue(this);
        }
    }
}
