/*
 * Builds the rows of a single-choice font size list, where values[i] is the label shown and
 * fontSizes[i] is the size it is drawn in, so each label previews its own size.
 */
package ch.syletor.gebetefree;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

public class SettingsFontSizeArrayAdapter extends ArrayAdapter<String> {


  private final Context context;
  private final String[] values;
  private final String[] fontSizes;
  private final static int tabletFontSizePlus = 16;


  /**
   * values and fontSizes must have the same length, and a fontSizes entry that is not a number
   * makes new Float throw NumberFormatException in getView.
   */
  public SettingsFontSizeArrayAdapter(Context context, String[] values, String[] fontSizes) {

    super(context, android.R.layout.simple_list_item_single_choice, values);

    this.context = context;
    this.values = values;
    this.fontSizes = fontSizes;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    View rowView = inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
    CheckedTextView textView = (CheckedTextView) rowView.findViewById(android.R.id.text1);
    textView.setText(values[position]);

    // Return bigger font size in case of tablet
    if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
    	// Only the large size class passes the masked equality, so xlarge and smaller screens take
    	// the plain size; on a large screen "14" becomes 14 + 16 = 30 sp.
    	textView.setTextSize(new Float(fontSizes[position]) + tabletFontSizePlus);
    } else {
    	textView.setTextSize(new Float(fontSizes[position]));
    }

    return rowView;
  }
}
