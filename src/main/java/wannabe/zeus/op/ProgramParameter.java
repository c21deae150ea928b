/*
 * Builds a Swing panel of four optional program settings and turns the chosen ones into text. Each
 * setting is shown as a check box, a name label, an input reader and a description line. Its check
 * box both unlocks the reader for editing and decides whether export writes that setting. The
 * constructor wires the listeners and stacks the four groups in order. reset writes defaults back
 * into the readers, and export reads their current values.
 */
package wannabe.zeus.op;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.vecmath.Vector3f;

public class ProgramParameter extends JPanel {
/*##
<programParameters>
	<vector3 id=movilePosition default=0.0,0.0,0.0 />
	<boolean id=drawRays default=false />
	<boolean id=interactive default=false />
	<int id=seed />
</programParameters>
##*/

	String param1="Program_MobilePosition";
	/**
	 * Each setting keeps a matching group of fields: the exported name, the description shown
	 * under it, its check box, its default and its reader.
	 */
	String desc1 ="Coordenadas del origen del movil con respecto"+
		  " al origen de la escena.";
	JCheckBox check1 = new JCheckBox();
	Vector3f default1	= new Vector3f(0,0,0);
	Vector3Reader movilePosition = new Vector3Reader(" valor ");

	String param2="Program_DrawRays";
	String desc2="Indica si se debe dibujar la trayectoria de los "+
		"fotones (Para propositos de depuracion)";
	JCheckBox check2 = new JCheckBox();
	boolean default2=false;
	BooleanReader drawRays = new BooleanReader(" valor ",default2);

	String param3="Program_Interactive";
	String desc3 ="Indica si se debe mostrar la ventana del visor "+
	 "y permitir interaccion con	la escena.";
	JCheckBox check3 = new JCheckBox();
	boolean default3=false;
	BooleanReader interactive = new BooleanReader(" valor ",default3);

	String param4="Program_Seed";
	String desc4="Semilla para el generador de numeros aleatorios del"+
		 " programa (Para propositos de depuracion)";
	JCheckBox check4 = new JCheckBox();
	int default4=0;
	Vector1Reader seed = new Vector1Reader(" entero ");


	public ProgramParameter()
	{
		// The outer panel stacks one sub-panel per setting, and each sub-panel stacks its control
		// line above its description label.
		setLayout(new ColumnLayout());
		JPanel movilePositionPanel=new JPanel();
		movilePositionPanel.setLayout(new ColumnLayout());
		JPanel movilePositionLine=new JPanel();

		// Readers start read-only, so a value can only be typed after its box is ticked. Unticking
		// locks the reader again but keeps the typed value, which export then skips.
		check1.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				movilePosition.setEditable(check1.isSelected());
			}
		});
		movilePositionLine.add(check1);
		movilePositionLine.add(new JLabel(param1));
		movilePosition.setEditable(false);
		movilePositionLine.add(movilePosition);
		movilePositionPanel.add(movilePositionLine);
		movilePositionPanel.add(new JLabel(desc1));

		JPanel drawRaysPanel=new JPanel();
		drawRaysPanel.setLayout(new ColumnLayout());
		JPanel drawRaysLine=new JPanel();

		check2.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				drawRays.setEditable(check2.isSelected());
			}
		});
		drawRaysLine.add(check2);
		drawRaysLine.add(new JLabel(param2));
		drawRays.setEditable(false);
		drawRaysLine.add(drawRays);
		drawRaysPanel.add(drawRaysLine);
		drawRaysPanel.add(new JLabel(desc2));

		JPanel interactivePanel=new JPanel();
		interactivePanel.setLayout(new ColumnLayout());
		JPanel interactiveLine = new JPanel();
		check3.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				interactive.setEditable(check3.isSelected());
			}
		});
		interactiveLine.add(check3);
		interactiveLine.add(new JLabel(param3));
		interactive.setEditable(false);
		interactiveLine.add(interactive);
		interactivePanel.add(interactiveLine);
		interactivePanel.add(new JLabel(desc3));

		JPanel seedPanel=new JPanel();
		seedPanel.setLayout(new ColumnLayout());
		JPanel seedLine=new JPanel();
		check4.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				seed.setEditable(check4.isSelected());
			}
		});
		seedLine.add(check4);
		seedLine.add(new JLabel(param4));
		seed.setEditable(false);
		seedLine.add(seed);
		seedPanel.add(seedLine);
		seedPanel.add(new JLabel(desc4));

		add(movilePositionPanel);
		add(drawRaysPanel);
		add(interactivePanel);
		add(seedPanel);
	}

	/**
	 * Writes each default back into its reader when that check box is enabled, which is a
	 * different test from isSelected. It does not change which boxes are ticked.
	 */
	public void reset() {
		if(check1.isEnabled())
			movilePosition.setData(default1);
		if(check2.isEnabled())
			drawRays.setData(default2);
		if(check3.isEnabled())
			interactive.setData(default3);
		if(check4.isEnabled())
			seed.setData(default4);
	}

	/**
	 * Emits one "name, tab, value" line per ticked setting, in the fixed order position, rays,
	 * interactive, seed, each ended by OPCreator.newline. Example: only the first box ticked with
	 * the position left at zero gives the header, then "Program_MobilePosition\t(0.0, 0.0, 0.0)"
	 * and the newline.
	 */
	public String export() {
		StringBuffer txt=new StringBuffer();
		String begin="\n// Program Parameter \n";

		if(check1.isSelected())
			txt.append(param1+"\t"+
				movilePosition.getData().toString()+OPCreator.newline);

		if(check2.isSelected())
			txt.append(param2+"\t"+
				drawRays.getData() + OPCreator.newline);

		if(check3.isSelected())
			txt.append(param3+"\t"+
				interactive.getData() + OPCreator.newline);

		if(check4.isSelected())
			txt.append(param4+"\t"+
				seed.getData() + OPCreator.newline);

		// The header is added only when at least one line was written, so with no box ticked the
		// result is the empty string.
		if(txt.length()>0)
			return begin+txt.toString();
		return "";
	}
}
