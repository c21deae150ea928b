/*
 * Edits a two-component float vector through two text fields placed after a label. The x and y
 * fields hold the values getData returns. They change only when a text field fires its action,
 * usually on Enter, or when setData runs, so text typed but not confirmed is not yet reported.
 */
package wannabe.zeus.op;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.vecmath.Vector2f;

public class Vector2Reader extends JPanel
{
	private float x,y;
	private JTextField X=new JTextField(5),Y=new JTextField(5);

	public Vector2Reader(String name)
	{
		add(new JLabel(name));
		X.setText("0.0");
		X.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Text that fails to parse, including an empty field, sets the component to 0
				// rather than keeping the old value.
				try{ x=Float.valueOf(X.getText()).floatValue(); }
				catch(Exception ex)
					{ x=(float)0.0;}
			}
		});
		add(X);
		Y.setText("0.0");
		Y.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				try{ y=Float.valueOf(Y.getText()).floatValue(); }
				catch(Exception ex)
					{ y=(float)0.0;}
			}
		});
		add(Y);
	}

	public Vector2Reader(String name, Vector2f value)
	{
		add(new JLabel(name));
		x=value.x;
		X.setText(String.valueOf(value.x));
		X.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				try{ x=Float.valueOf(X.getText()).floatValue(); }
				catch(Exception ex)
					{ x=(float)0.0;}
			}
		});
		add(X);
		y=value.y;
		Y.setText(String.valueOf(value.y));
		Y.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				try{ y=Float.valueOf(Y.getText()).floatValue(); }
				catch(Exception ex)
					{ y=(float)0.0;}
			}
		});
		add(Y);
	}

	public void setEditable(boolean state)
	{
		X.setEditable(state);
		Y.setEditable(state);
	}

	public Vector2f getData()
	{
		// Builds a new vector on each call from the stored floats, not from the current text.
		return new Vector2f(x,y);
	}

	/**
	 * Updates the stored values and the shown text together, so getData and the display agree.
	 */
	public void setData(Vector2f value)
	{
		x=value.x;
		X.setText(String.valueOf(x));
		y=value.y;
		Y.setText(String.valueOf(y));
	}
}
