/*
 * Builder setters only store values in fields. create then builds a Dialog whose vertical root
 * holds the optional title with its icon on the left, the inflated content layout, and a row of
 * two buttons. Each button calls its plain listener and then its multi listener. Finally create
 * sizes the window to widthMaxDp converted to pixels, capped at the screen width.
 */
package cn.carbs.android.library;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the MDDialog library, which no registry here serves: a Builder with the members the
 * app calls, making a plain android.app.Dialog of an optional title with its icon, the content
 * layout and two buttons.
 */
public class MDDialog {
	public interface ContentViewOperator {
		void operate(Dialog dialog, View contentView);
	}

	public interface OnMultiClickListener {
		void onClick(Dialog dialog, View clickedView, View contentView);
	}

	public static class Builder {
		private final Context context;
		private int layout, icon, color, widthMaxDp;
		private String title;
		private boolean showTitle, showButtons, cancelable = true;
		private ContentViewOperator operator;
		// Index 0 is the negative button, 1 the positive one.
		private final String[] texts = new String[2];
		private final View.OnClickListener[] clicks = new View.OnClickListener[2];
		private final OnMultiClickListener[] multis = new OnMultiClickListener[2];

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setContentView(int layout) {
			this.layout = layout;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setIcon(int icon) {
			this.icon = icon;
			return this;
		}

		public Builder setContentViewOperator(ContentViewOperator operator) {
			this.operator = operator;
			return this;
		}

		public Builder setNegativeButton(String text, View.OnClickListener listener) {
			texts[0] = text;
			clicks[0] = listener;
			return this;
		}

		public Builder setPositiveButton(String text, View.OnClickListener listener) {
			texts[1] = text;
			clicks[1] = listener;
			return this;
		}

		public Builder setNegativeButtonMultiListener(OnMultiClickListener listener) {
			multis[0] = listener;
			return this;
		}

		public Builder setPositiveButtonMultiListener(OnMultiClickListener listener) {
			multis[1] = listener;
			return this;
		}

		public Builder setPrimaryTextColor(int color) {
			this.color = color;
			return this;
		}

		public Builder setWidthMaxDp(int widthMaxDp) {
			this.widthMaxDp = widthMaxDp;
			return this;
		}

		public Builder setShowTitle(boolean showTitle) {
			this.showTitle = showTitle;
			return this;
		}

		public Builder setShowButtons(boolean showButtons) {
			this.showButtons = showButtons;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Dialog create() {
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LinearLayout root = new LinearLayout(context);
			root.setOrientation(LinearLayout.VERTICAL);
			if (showTitle) {
				TextView titleView = new TextView(context);
				titleView.setText(title);
				titleView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
				root.addView(titleView);
			}
			final View content = LayoutInflater.from(context).inflate(layout, root, false);
			root.addView(content);
			if (showButtons) {
				LinearLayout buttons = new LinearLayout(context);
				for (int i = 0; i < 2; i++) {
					final int which = i;
					Button button = new Button(context);
					button.setText(texts[i]);
					if (color != 0) {
						button.setTextColor(color);
					}
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							clicks[which].onClick(v);
							multis[which].onClick(dialog, v, content);
						}
					});
					buttons.addView(button);
				}
				root.addView(buttons);
			}
			dialog.setContentView(root);
			dialog.setCancelable(cancelable);
			if (operator != null) {
				operator.operate(dialog, content);
			}
			int maxWidth = (int) (widthMaxDp * context.getResources().getDisplayMetrics().density);
			dialog.getWindow().setLayout(Math.min(maxWidth,
					context.getResources().getDisplayMetrics().widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
			return dialog;
		}
	}
}
