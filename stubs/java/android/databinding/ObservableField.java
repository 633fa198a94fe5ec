// Stand-in for the data-binding runtime (com.android.databinding:library), which no registry serves.
package android.databinding;

/**
 * A value whose set() tells the bound views.
 */
public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
