package androidx.lifecycle;

/** Stand-in for AndroidX's mutable live data: keeps the value last set. */
public class MutableLiveData {

    public Object value;

    public void setValue(Object value) {
        this.value = value;
    }
}
