/*
 * Keeps a stack of Robolectric activity controllers, with the top one last. open and every tap,
 * type-free action and back end in settle, which runs the main looper and calls follow. follow
 * moves started intents onto the stack or into external and removes finished activities. find, tap
 * and type walk the view tree of the window on top, the shown dialog if there is one. screen
 * prints the same tree as text, one line per plain view and one line per list row.
 */
package com.seldaza.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app under Robolectric as a person would: it starts the launcher, follows the
 * activities the app opens and finishes, taps views by their text or #id, types into fields,
 * and prints what the screen shows. Intents for other apps (browser, mail) are listed, not run.
 */
public class AppDriver {
	/**
	 * show pushes after pausing the current top, and follow removes finishing entries and resumes
	 * the one below.
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	/**
	 * Intents whose component is outside this app's package, or that have none at all, such as
	 * ACTION_VIEW or a chooser. screen prints and then clears them.
	 */
	public final List<Intent> external = new ArrayList<Intent>();
	/**
	 * How many toasts screen has already printed, so each one is printed once.
	 */
	private int toasts;

	public AppDriver() {
		// AsyncTasks run at once on the calling thread, so their results are posted before settle
		// returns; a test may swap in its own executor afterwards.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	public AppDriver launch() {
		// The app starts from its menu activity, more.
		return open(new Intent(RuntimeEnvironment.getApplication(), more.class));
	}

	public AppDriver open(Intent intent) {
		show(intent);
		settle();
		return this;
	}

	public Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	private void show(Intent intent) {
		try {
			if (!stack.isEmpty()) {
				// The old top is paused before the new activity is set up, in the order a real
				// start follows.
				stack.get(stack.size() - 1).pause();
			}
			// The class comes from the intent's component; setup then creates, starts and resumes
			// the new activity.
			Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			stack.add(Robolectric.buildActivity(c, intent).setup());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Lets the app's background work, the main looper and its activity changes run out. */
	public void settle() {
		// Twelve rounds of idle plus a 25 ms sleep give threads outside the looper at least about
		// 300 ms to post their results. Anything slower is missed, which is why tests call settle
		// repeatedly through await.
		for (int n = 0; n < 12; n++) {
			shadowOf(Looper.getMainLooper()).idle();
			follow();
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private void follow() {
		// Repeats until a full pass changes nothing, because starting or finishing one activity
		// can start or finish another.
		for (boolean changed = true; changed;) {
			changed = false;
			// Iterates over a copy, since show adds to the stack inside this loop.
			for (ActivityController<? extends Activity> c : new ArrayList<ActivityController<? extends Activity>>(stack)) {
				// Drains every intent each activity has started, not only the top one's.
				for (Intent i; (i = shadowOf(c.get()).getNextStartedActivity()) != null; changed = true) {
					if (i.getComponent() != null && i.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
						show(i);
					} else {
						external.add(i);
					}
				}
			}
			// Walks from the top down so that removing an entry does not shift the ones still to
			// be checked.
			for (int k = stack.size() - 1; k >= 0; k--) {
				if (stack.get(k).get().isFinishing()) {
					stack.remove(k).pause().stop().destroy();
					// Resumes the entry below only when the removed one was the top. With three
					// entries, removing k=2 leaves size 2 == k, so index 1 resumes; removing k=1
					// leaves size 2, so nothing resumes.
					if (k == stack.size() && k > 0) {
						stack.get(k - 1).resume();
					}
					changed = true;
				}
			}
			// Runs whatever the lifecycle calls posted before the next pass checks again.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The dialog on top, if one shows. */
	public Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Searches newest first and skips dialogs that were dismissed, so a closed dialog never
		// counts.
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing()) {
				return shown.get(i);
			}
		}
		return null;
	}

	private View window() {
		Dialog d = dialog();
		// A showing dialog takes over from the activity for find and type.
		return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
	}

	/** A view seen on screen, with the list row that holds it, if any. */
	private static class Seen {
		final View view;
		/**
		 * list and row are null and position is -1 for views outside any adapter view.
		 */
		final AdapterView<?> list;
		final int position;
		final View row;

		Seen(View view, AdapterView<?> list, int position, View row) {
			this.view = view;
			this.list = list;
			this.position = position;
			this.row = row;
		}
	}

	private static void walk(View v, AdapterView<?> list, int position, View row, List<Seen> out) {
		// A view that is not VISIBLE is skipped together with its children.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		out.add(new Seen(v, list, position, row));
		// Children already inside an adapter view are not walked. Instead each position, in or out
		// of view, is built again through getView with no view to reuse, and those rows are walked
		// as separate views.
		if (v instanceof AdapterView) {
			AdapterView<?> lv = (AdapterView<?>) v;
			ListAdapter adapter = (ListAdapter) lv.getAdapter();
			for (int p = 0; adapter != null && p < adapter.getCount(); p++) {
				View r = adapter.getView(p, null, (ViewGroup) lv);
				// Each row is the row for everything inside it.
				walk(r, lv, p, r, out);
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				// Children inherit the list, position and row of their parent.
				walk(((ViewGroup) v).getChildAt(i), list, position, row, out);
			}
		}
	}

	private static String idName(View v) {
		try {
			// Gives an empty name for a view with no id, or whose id has no resource entry.
			return v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
		} catch (RuntimeException e) {
			return "";
		}
	}

	/** What the screen shows: the top activity, and the dialog over it if one shows. */
	public String screen() {
		if (stack.isEmpty()) {
			return "== the app has closed ==\n";
		}
		StringBuilder out = new StringBuilder("== " + top().getClass().getSimpleName() + " ==\n");
		print(top().getWindow().getDecorView(), out);
		Dialog d = dialog();
		if (d != null) {
			out.append("-- dialog --\n");
			print(d.getWindow().getDecorView(), out);
		}
		// Prints one line for each toast shown since the last call, each time with the text of the
		// latest one.
		while (toasts < ShadowToast.shownToastCount()) {
			toasts++;
			out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		for (Intent i : external) {
			out.append("sent to another app: ").append(describe(i)).append('\n');
		}
		// Cleared after printing, so a test must read external before calling screen.
		external.clear();
		return out.toString();
	}

	private static void print(View root, StringBuilder out) {
		List<Seen> seen = new ArrayList<Seen>();
		// Rows are compared by identity below, so the labels of one row join on one line. For a
		// row with texts A and B followed by a plain C, the output is "  - A | B", then "  C".
		walk(root, null, -1, null, seen);
		View row = null;
		for (Seen s : seen) {
			String text = label(s.view);
			if (text == null) {
				continue;
			}
			if (s.row != null && s.row == row) {
				out.append(" | ").append(text);
			} else {
				// A new line starts only when the previous label was in a row; a row's own line
				// stays open for more labels until another row or a plain view begins.
				out.append(row != null ? "\n" : "").append(s.row != null ? "  - " : "  ").append(text).append(s.row != null ? "" : "\n");
			}
			row = s.row;
		}
		// Closes a row line left open at the end.
		if (row != null) {
			out.append('\n');
		}
	}

	private static String label(View v) {
		// EditText and Button come before TextView because both are TextView subclasses; a button
		// prints even when its text is empty.
		if (v instanceof EditText) {
			return "<" + idName(v) + ": " + ((EditText) v).getText() + ">";
		}
		if (v instanceof Button) {
			return "[" + ((Button) v).getText() + "]";
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			return ((TextView) v).getText().toString();
		}
		Drawable d = v instanceof ImageView ? ((ImageView) v).getDrawable() : null;
		// Images print only when they have a drawable with a positive width and a view id with a
		// resource name. A bitmap adds its centre pixel's colour, as in (image playerPhoto 68x101
		// #a0a0a0).
		if (d != null && d.getIntrinsicWidth() > 0 && !idName(v).isEmpty()) {
			// Masking with 0xffffff drops the alpha byte, so exactly six hex digits remain.
			String centre = d instanceof BitmapDrawable ? String.format(" #%06x", 0xffffff & ((BitmapDrawable) d).getBitmap()
					.getPixel(d.getIntrinsicWidth() / 2, d.getIntrinsicHeight() / 2)) : "";
			return "(image " + idName(v) + " " + d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight() + centre + ")";
		}
		return null;
	}

	private static String describe(Intent i) {
		StringBuilder s = new StringBuilder(String.valueOf(i.getAction()));
		if (i.getData() != null) {
			s.append(' ').append(i.getData());
		}
		Bundle extras = i.getExtras();
		if (extras != null) {
			for (String k : extras.keySet()) {
				Object v = extras.get(k);
				// A nested Intent, such as a chooser's target, prints in braces, and string arrays
				// print joined by commas.
				s.append(' ').append(k).append('=').append(v instanceof Intent ? "{" + describe((Intent) v) + "}"
						: v instanceof String[] ? String.join(",", (String[]) v) : v);
			}
		}
		return s.toString();
	}

	private Seen find(String target) {
		int nth = 1;
		int slash = target.lastIndexOf('/');
		// A TARGET/N suffix counts only when all digits and after the first character, so
		// #plnr_remove/2 means the second #plnr_remove.
		if (slash > 0 && target.substring(slash + 1).matches("\\d+")) {
			nth = Integer.parseInt(target.substring(slash + 1));
			target = target.substring(0, slash);
		}
		List<Seen> seen = new ArrayList<Seen>();
		walk(window(), null, -1, null, seen);
		for (Seen s : seen) {
			boolean byId = target.startsWith("#") && idName(s.view).equals(target.substring(1));
			// A text match is trimmed and ignores case, so Ok also matches OK; matches are counted
			// in walk order.
			boolean byText = s.view instanceof TextView && ((TextView) s.view).getText().toString().trim().equalsIgnoreCase(target);
			if ((byId || byText) && --nth == 0) {
				return s;
			}
		}
		// Printing the screen here also clears external.
		throw new AssertionError("nothing on screen matches " + target + "\n" + screen());
	}

	/** Taps the view with this text or #id (TARGET/N for the Nth match). */
	public AppDriver tap(String target) {
		Seen s = find(target);
		View v = s.view;
		// Climbs to the nearest parent with a click listener, but never past the row, so a tap
		// inside a list row stays within that row.
		while (!v.hasOnClickListeners() && v != s.row && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		if (v.hasOnClickListeners()) {
			v.performClick();
		} else if (s.list != null) {
			// With no listener in the row, the adapter view's item click runs with the row's
			// position and the adapter's id for it.
			s.list.performItemClick(s.row, s.position, s.list.getAdapter().getItemId(s.position));
		} else {
			s.view.performClick();
		}
		settle();
		return this;
	}


	/** Types into the field with this #id, or into the first field on screen. */
	public AppDriver type(String target, String text) {
		View field = null;
		// With no target, the first EditText in walk order is used, which is the only field in a
		// simple input dialog.
		if (target == null) {
			List<Seen> seen = new ArrayList<Seen>();
			walk(window(), null, -1, null, seen);
			for (Seen s : seen) {
				if (s.view instanceof EditText) {
					field = s.view;
					break;
				}
			}
		} else {
			field = find(target).view;
		}
		((EditText) field).setText(text);
		return this;
	}

	public AppDriver back() {
		Dialog d = dialog();
		if (d != null) {
			// A showing dialog is cancelled instead of pressing back on the activity under it.
			d.cancel();
		} else {
			top().onBackPressed();
		}
		settle();
		return this;
	}

	/** One step of the start's script: tap TARGET, type [#id] TEXT, open ACTIVITY, back or wait. */
	public void step(String step) {
		// Splits only at the first run of spaces, so the rest of the line, spaces included, stays
		// one argument.
		String[] w = step.split("\\s+", 2);
		String arg = w.length > 1 ? w[1] : "";
		switch (w[0]) {
		case "tap":
			tap(arg);
			break;
		case "type":
			// type #id TEXT fills that field, and type TEXT alone fills the first field on screen.
			if (arg.startsWith("#")) {
				String[] a = arg.split("\\s+", 2);
				type(a[0], a.length > 1 ? a[1] : "");
			} else {
				type(null, arg);
			}
			break;
		case "open":
			// open names a class in this package, so open search starts com.seldaza.news.search.
			open(new Intent().setClassName(top(), getClass().getPackage().getName() + "." + arg));
			break;
		case "back":
			back();
			break;
		case "wait":
			settle();
			break;
		default:
			throw new AssertionError("unknown step: " + step + " (tap TARGET, type [#id] TEXT, open ACTIVITY, back, wait)");
		}
	}
}
