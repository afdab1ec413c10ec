/*
 * Binds the item_violation_recording layout, twelve id-bearing text views under a root
 * LinearLayout, to public TextView fields. The inflate overloads and bind all end in the
 * constructor; bind first rejects a view whose tag names another layout. The constructor maps the
 * tree into a thirteen-slot array through the static id table and casts each slot to its field. A
 * dirty-flag long under the instance lock is set by invalidateAll, tested by hasPendingBindings
 * and cleared by executeBindings. setVariable accepts nothing, so passes only reset flags.
 */
package com.belvodex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemViolationRecordingBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve ids fill slots 1 to 12 in table order, from chepai at 1 to chaxun at 12. Slot 0 is
     * the root, so the array has 13 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belvodex.R.id.chepai, 1);
        sViewsWithIds.put(com.belvodex.R.id.name, 2);
        sViewsWithIds.put(com.belvodex.R.id.dianhua, 3);
        sViewsWithIds.put(com.belvodex.R.id.koufen, 4);
        sViewsWithIds.put(com.belvodex.R.id.feiyong, 5);
        sViewsWithIds.put(com.belvodex.R.id.wz_shijian, 6);
        sViewsWithIds.put(com.belvodex.R.id.wz_yuanyin, 7);
        sViewsWithIds.put(com.belvodex.R.id.wz_didian, 8);
        sViewsWithIds.put(com.belvodex.R.id.tj_shijan, 9);
        sViewsWithIds.put(com.belvodex.R.id.zhuangtai, 10);
        sViewsWithIds.put(com.belvodex.R.id.zhufu, 11);
        sViewsWithIds.put(com.belvodex.R.id.chaxun, 12);
    }
    /**
     * All bits are set so the binding is pending from creation; the constructor's invalidateAll
     * then leaves one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final android.widget.TextView chaxun;
    public final android.widget.TextView chepai;
    public final android.widget.TextView dianhua;
    public final android.widget.TextView feiyong;
    public final android.widget.TextView koufen;
    /**
     * Private root container, used only so its tag can be cleared during construction.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView name;
    public final android.widget.TextView tjShijan;
    public final android.widget.TextView wzDidian;
    public final android.widget.TextView wzShijian;
    public final android.widget.TextView wzYuanyin;
    public final android.widget.TextView zhuangtai;
    public final android.widget.TextView zhufu;

    public ItemViolationRecordingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes no observed fields, so onFieldChange never receives a change.
        super(bindingComponent, root, 0);
        // Each id's view goes to its slot. For example, wz_shijian maps to 6, so bindings[6]
        // becomes wzShijian.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // The fields are assigned in name order, not slot order, so each cast must use the index
        // from the id table rather than its position in this list.
        this.chaxun = (android.widget.TextView) bindings[12];
        this.chepai = (android.widget.TextView) bindings[1];
        this.dianhua = (android.widget.TextView) bindings[3];
        this.feiyong = (android.widget.TextView) bindings[5];
        this.koufen = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag is cleared after mapping; it was only needed for the check in bind.
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.tjShijan = (android.widget.TextView) bindings[9];
        this.wzDidian = (android.widget.TextView) bindings[8];
        this.wzShijian = (android.widget.TextView) bindings[6];
        this.wzYuanyin = (android.widget.TextView) bindings[7];
        this.zhuangtai = (android.widget.TextView) bindings[10];
        this.zhufu = (android.widget.TextView) bindings[11];
        // Records this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        // Queues the first pass once all thirteen slots have been read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock as the reads, so a 64-bit write is never observed
                // half-done.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass outside the lock; executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the starting all-ones value, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Refuses every variable id, so callers write each text view through its public field.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so an invalidation raised during the
            // pass survives for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemViolationRecordingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemViolationRecordingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The parent given here supplies layout params whether or not the view is attached to it.
        return (ItemViolationRecordingBinding)android.databinding.DataBindingUtil.<ItemViolationRecordingBinding>inflate(inflater, com.belvodex.R.layout.item_violation_recording, root, attachToRoot, bindingComponent);
    }
    public static ItemViolationRecordingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemViolationRecordingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then applies the same tag check through bind.
        return bind(inflater.inflate(com.belvodex.R.layout.item_violation_recording, null, false), bindingComponent);
    }
    public static ItemViolationRecordingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemViolationRecordingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Requires this exact tag string. A mismatch, including a null tag, throws with the tag
        // found, before any cast can fail.
        if (!"layout/item_violation_recording_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemViolationRecordingBinding(bindingComponent, view);
    }
}
