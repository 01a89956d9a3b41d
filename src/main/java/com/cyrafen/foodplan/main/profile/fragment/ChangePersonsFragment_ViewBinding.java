/*
 * Binds the two persons radio buttons of ChangePersonsFragment to its fields, failing with the
 * quoted field name if either id is missing or is not a RadioButton; unbind sets both fields back
 * to null.
 */
package com.cyrafen.foodplan.main.profile.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class ChangePersonsFragment_ViewBinding implements Unbinder {
    private ChangePersonsFragment target;

    public ChangePersonsFragment_ViewBinding(ChangePersonsFragment target, View source) {
        this.target = target;

        target.twoPersonsView = Utils.findRequiredViewAsType(source, R.id.persons_2_3, "field 'twoPersonsView'", RadioButton.class);
        target.fourPersonsView = Utils.findRequiredViewAsType(source, R.id.persons_4_6, "field 'fourPersonsView'", RadioButton.class);
    }

    @Override
    public void unbind() {
        ChangePersonsFragment target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.twoPersonsView = null;
        target.fourPersonsView = null;
    }
}
