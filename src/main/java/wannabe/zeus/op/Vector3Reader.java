/*
 * Edits a three-component float vector the same way: a label followed by x, y and z text fields
 * whose parsed values live in float fields. ProgramParameter uses it for the mobile position.
 * Values are read from the text only when a field fires its action or when setData is called.
 * getData builds a fresh Vector3f from the stored floats. setEditable locks or unlocks all three
 * fields together.
 */
package wannabe.zeus.op;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.vecmath.Vector3f;

public class Vector3Reader extends JPanel 
{
	private float x,y,z;
	private JTextField X=new JTextField(5),Y=new JTextField(5),Z=new JTextField(5);
	
	/**
	 * Starts at (0,0,0). The float fields default to zero and each text field shows "0.0" to
	 * match.
	 */
	public Vector3Reader(String name)
	{
		add(new JLabel(name));
		X.setText("0.0");
		X.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){ 
				// A parse failure, such as "abc" or an empty field, resets only this component to
				// 0, and the other two keep their values.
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
		Z.setText("0.0");
		Z.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){ 
				try{ z=Float.valueOf(Z.getText()).floatValue(); }
				catch(Exception ex)
					{ z=(float)0.0;}
			}
		});
		add(Z);
	}
	
	/**
	 * Copies the initial components out of value, so later changes to that vector do not reach the
	 * panel.
	 */
	public Vector3Reader(String name, Vector3f value)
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
		z=value.z;
		Z.setText(String.valueOf(value.z));
		Z.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){ 
				try{ z=Float.valueOf(Z.getText()).floatValue(); }
				catch(Exception ex)
					{ z=(float)0.0;}
			}
		});
		add(Z);
	}
	
	public void setEditable(boolean state)
	{
		X.setEditable(state);
		Y.setEditable(state);
		Z.setEditable(state);
	}
	
	public Vector3f getData()
	{
		return new Vector3f(x,y,z);
	}
	
	/**
	 * Writes each component to both its float and its text field, so a later getData returns
	 * exactly these numbers.
	 */
	public void setData(Vector3f value)
	{
		x=value.x;		
		X.setText(String.valueOf(x));
		y=value.y;		
		Y.setText(String.valueOf(y));
		z=value.z;		
		Z.setText(String.valueOf(z));
	}
}
