/*
 * Labelled combo box whose getData gives the chosen String; setEditable enables or disables the
 * whole box.
 */
package wannabe.zeus.op;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A list of values to choose one from.
 */
public class ListValuesReader extends JPanel
{
	private JComboBox X;

	public ListValuesReader(String name, String[] values, String value)
	{
		add(new JLabel(name));
		X=new JComboBox(values);
		// A value not among the values leaves the first entry selected.
		X.setSelectedItem(value);
		add(X);
	}

	public void setEditable(boolean state)
	{
		X.setEnabled(state);
	}

	public String getData()
	{
		return (String)X.getSelectedItem();
	}

	public void setData(String value)
	{
		X.setSelectedItem(value);
	}
}
