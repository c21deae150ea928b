package wannabe.zeus.op;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One box for a boolean value, exported as true or false.
 */
public class BooleanReader extends JPanel
{
	private JCheckBox X=new JCheckBox();

	public BooleanReader(String name, boolean value)
	{
		add(new JLabel(name));
		X.setSelected(value);
		add(X);
	}

	public void setEditable(boolean state)
	{
		X.setEnabled(state);
	}

	public boolean getData()
	{
		return X.isSelected();
	}

	public void setData(boolean value)
	{
		X.setSelected(value);
	}
}
