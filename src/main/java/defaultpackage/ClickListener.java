package defaultpackage;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener of the checked-in _ViewBinding classes: butterknife's debouncing listener,
 * which passes one click per frame to {@code doClick(View)}.
 */
public abstract class ClickListener extends DebouncingOnClickListener {
}
