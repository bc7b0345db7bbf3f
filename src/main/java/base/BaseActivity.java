package base;

import android.os.Bundle;

import compat.CompatActivity;

/**
 * A screen built from a binding: onCreate shows the binding's root, then wires and fills it.
 */
public abstract class BaseActivity extends CompatActivity {

    public abstract viewbinding.Binding inflateBinding();

    public void setClickListeners() {
    }

    public void updateTexts() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflateBinding().getRoot());
        setClickListeners();
        updateTexts();
    }
}
