package wannabe.zeus.op;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * One float field. The field's text is parsed into x only when Enter is pressed in it; unparsable
 * or empty text stores 0.0.
 */
public class Vector1Reader extends JPanel
{
	private float x;
	private JTextField X=new JTextField(5);

	public Vector1Reader(String name)
	{
		this(name, (float)0.0);
	}

	public Vector1Reader(String name, float value)
	{
		add(new JLabel(name));
		x=value;
		X.setText(String.valueOf(value));
		X.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				try{ x=Float.valueOf(X.getText()).floatValue(); }
				catch(Exception ex)
					{ x=(float)0.0;}
			}
		});
		add(X);
	}

	public void setEditable(boolean state)
	{
		X.setEditable(state);
	}

	public float getData()
	{
		return x;
	}

	public void setData(float value)
	{
		x=value;
		X.setText(String.valueOf(x));
	}
}
