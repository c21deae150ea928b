package wannabe.zeus.op;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * One text field. The typed text is taken only when Enter is pressed in it.
 */
public class StringReader extends JPanel
{
	private String s;
	private JTextField X=new JTextField(10);

	public StringReader(String name, String value)
	{
		add(new JLabel(name));
		s=value;
		X.setText(value);
		X.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				s=X.getText();
			}
		});
		add(X);
	}

	public void setEditable(boolean state)
	{
		X.setEditable(state);
	}

	public String getData()
	{
		return s;
	}

	public void setData(String value)
	{
		s=value;
		X.setText(s);
	}
}
