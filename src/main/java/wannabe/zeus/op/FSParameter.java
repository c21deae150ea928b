/*
 * Builds the Swing panel for the FS_ group of an OP parameter file and turns its settings into
 * text. Each of the eleven parameters has a name, a description, a tick box, a default value and
 * an editor widget. The constructor lays these out as rows, and ticking a box makes its editor
 * editable. export writes a tab-separated name and value line for each ticked parameter under a
 * section header, and returns an empty string when none are ticked, so OPCreator can append the
 * result every time. reset pushes each default back into its editor.
 */
package wannabe.zeus.op;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Every parameter is declared as the same group of fields, and it also appears once in the
 * constructor, once in export and once in reset. Adding or removing a parameter means touching all
 * four places in the same order, so the panel rows and the exported lines stay in step.
 */
public class FSParameter extends JPanel {

	//T FS_DensityEstimation
	String densityParam = "FS_DensityEstimation";
	/**
	 * Shown in a label under the parameter's row; it is never written to the exported text.
	 */
	String densityDesc = "Realizar la estimacion de densidades.";
	/**
	 * Starts unticked, which is why the constructor also starts the editor as non-editable; while
	 * unticked, the parameter is left out of export.
	 */
	JCheckBox densityCheck = new JCheckBox();
	/**
	 * Applied again by reset; the boolean, list and string editors also receive their default when
	 * they are constructed.
	 */
	boolean densityDefault = true;
	BooleanReader densityEstimation = new BooleanReader(" valor ", densityDefault);

	//T FS_DiffuseLight
	String diffuseParam = "FS_DiffuseLight";
	String diffuseDesc = "Usar luces difusas. Cuando esta a false se usan luces direccionales.";
	JCheckBox diffuseCheck = new JCheckBox();
	boolean diffuseDefault = true;
	BooleanReader diffuseLight = new BooleanReader(" valor ", diffuseDefault);

	//T FS_Photons 20
	String photonsParam = "FS_Photons";
	String photonsDesc = "Numero de fotones para la fotosimulacion.";
	JCheckBox photonsCheck = new JCheckBox();
	int photonsDefault = 20;
	/**
	 * Unlike the boolean, list and string editors, the numeric editors get no default in their
	 * constructor, so photonsDefault reaches the editor only through reset.
	 */
	Vector1Reader photons = new Vector1Reader(" valor ");

	//T FS_ShowPercentageAt 10.0f
	String percentageParam = "FS_ShowPercentageAt";
	String percentageDesc = "Cada cuanto mostrar informacion de estado.";
	JCheckBox percentageCheck = new JCheckBox();
	float percentageDefault = 10.0f;
	/**
	 * As with photons, this float default reaches the editor only through reset.
	 */
	Vector1Reader showPercentageAt = new Vector1Reader(" (doble) ");

	//T FS_EstimationMethod DETPR
	String methodParam = "FS_EstimationMethod";
	String methodDesc = "Metodo de estimacion de densidades.";
	JCheckBox methodCheck = new JCheckBox();
	String methodDefault = "DETPR";
	/**
	 * The order here is the order of choices handed to the list editor, and the default DETPR is
	 * one of them, at index 0.
	 */
	String[] methodValues = {"DETPR", "PhotonMap", "ImpactCount", "BPT"};
	ListValuesReader estimationMethod = new ListValuesReader(" valor ", methodValues, methodDefault);

	//T FS_RecalculateWholeScene true
	String recalculateParam = "FS_RecalculateWholeScene";
	String recalculateDesc = "Si se debe recalcular la escena completa o solo el movil.";
	JCheckBox recalculateCheck = new JCheckBox();
	boolean recalculateDefault = true;
	BooleanReader recalculateWholeScene = new BooleanReader(" valor ", recalculateDefault);

	//T FS_ColorCoefficientCorrector 1
	String colorParam = "FS_ColorCoefficientCorrector";
	String colorDesc = "Este valor se multiplica por el color resultado de la fotosimulacion.";
	JCheckBox colorCheck = new JCheckBox();
	float colorDefault = 1.0f;
	Vector1Reader colorCoefficientCorrector = new Vector1Reader(" (doble) ");
	
	//T FS_Output_File dump
	String outputParam = "FS_Output_File";
	String outputDesc = "A esta cadena se le a\u00F1ade el numero de fotograma (con 4 cifras) y extension";
	JCheckBox outputCheck = new JCheckBox();
	String outputDefault = "dump";
	StringReader outputFile = new StringReader(" valor ", outputDefault);

	//T FS_Scene empty.grf
	String sceneParam = "FS_Scene";
	String sceneDesc = "Fichero GRF con la parte fija de la escena.";
	JCheckBox sceneCheck = new JCheckBox();
	String sceneDefault = "empty.grf";
	StringReader scene = new StringReader(" valor ", sceneDefault);

	//T FS_Mobile empty.grf
	String mobileParam = "FS_Mobile";
	String mobileDesc = "Fichero GRF con la parte fija de la escena.";
	JCheckBox mobileCheck = new JCheckBox();
	String mobileDefault = "empty.grf";
	StringReader mobile = new StringReader(" valor ", mobileDefault);

	//T FS_Passes 1
	String passesParam = "FS_Passes";
	String passesDesc = "Numero de pasadas a realizar. " + "No implementado";
	JCheckBox passesCheck = new JCheckBox();
	int passesDefault = 1;
	Vector1Reader passes = new Vector1Reader(" (entero) ");
	
	/**
	 * Builds one sub-panel per parameter, each a row of tick box, name label and editor stacked
	 * above its description label. The sub-panels are added in the same order that export and
	 * reset use.
	 */
	public FSParameter() {
		setLayout(new ColumnLayout());
		JPanel panel1 = new JPanel();
			panel1.setLayout(new ColumnLayout());
			JPanel densityLine = new JPanel();
				// Mirrors the tick box into the editor: ticking makes the value editable and
				// unticking locks it again. The listener touches only editability, not the value.
				densityCheck.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent e) {
		                densityEstimation.setEditable(densityCheck.isSelected());
		            }
		        });            
	            densityLine.add(densityCheck);
	            densityLine.add(new JLabel(densityParam));
	            // Makes the editor agree with the unticked box from the start, because the
	            // listener only runs when the box is clicked.
	            densityEstimation.setEditable(false);
	            densityLine.add(densityEstimation);
            panel1.add(densityLine);
            panel1.add(new JLabel(densityDesc));
		JPanel panel2 = new JPanel();
			panel2.setLayout(new ColumnLayout());
			JPanel diffuseLine = new JPanel();
				diffuseCheck.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent e) {
		                diffuseLight.setEditable(diffuseCheck.isSelected());
		            }
		        });            
				diffuseLine.add(diffuseCheck);
				diffuseLine.add(new JLabel(diffuseParam));
				diffuseLight.setEditable(false);
				diffuseLine.add(diffuseLight);
            panel2.add(diffuseLine);
            panel2.add(new JLabel(diffuseDesc));
		JPanel panel3 = new JPanel();
			panel3.setLayout(new ColumnLayout());
			JPanel photonsLine = new JPanel();
				photonsCheck.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent e) {
		                photons.setEditable(photonsCheck.isSelected());
		            }
		        });
				photonsLine.add(photonsCheck);
				photonsLine.add(new JLabel(photonsParam));
				photons.setEditable(false);
				photonsLine.add(photons);
            panel3.add(photonsLine);
            panel3.add(new JLabel(photonsDesc));
		JPanel panel4 = new JPanel();
			panel4.setLayout(new ColumnLayout());
			JPanel percentageLine = new JPanel();
            	percentageCheck.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent e) {
		                showPercentageAt.setEditable(percentageCheck.isSelected());
		            }
		        });				
				percentageLine.add(percentageCheck);
				percentageLine.add(new JLabel(percentageParam));
				showPercentageAt.setEditable(false);
				percentageLine.add(showPercentageAt);
            panel4.add(percentageLine);
            panel4.add(new JLabel(percentageDesc));
	    JPanel panel5 = new JPanel();
			panel5.setLayout(new ColumnLayout());
			JPanel methodLine = new JPanel();
				methodCheck.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent e) {
		                estimationMethod.setEditable(methodCheck.isSelected());
		            }
		        });				
				methodLine.add(methodCheck);	
				methodLine.add(new JLabel(methodParam));
				estimationMethod.setEditable(false);
				methodLine.add(estimationMethod);
			panel5.add(methodLine);
			panel5.add(new JLabel(methodDesc));
		JPanel panel6 = new JPanel();
			panel6.setLayout(new ColumnLayout());
			JPanel recalculateLine = new JPanel();
				recalculateCheck.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent e) {
		                recalculateWholeScene.setEditable(recalculateCheck.isSelected());
		            }
		        });				
				recalculateLine.add(recalculateCheck);
				recalculateLine.add(new JLabel(recalculateParam));
				recalculateWholeScene.setEditable(false);
				recalculateLine.add(recalculateWholeScene);
			panel6.add(recalculateLine);
			panel6.add(new JLabel(recalculateDesc));
		JPanel panel7 = new JPanel();
			panel7.setLayout(new ColumnLayout());
			JPanel colorLine = new JPanel();
				colorCheck.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent e) {
		                colorCoefficientCorrector.setEditable(colorCheck.isSelected());
		            }
		        });				
				colorLine.add(colorCheck);
				colorLine.add(new JLabel(colorParam));
				colorCoefficientCorrector.setEditable(false);
				colorLine.add(colorCoefficientCorrector);
			panel7.add(colorLine);
			panel7.add(new JLabel(colorDesc));
		JPanel panel8 = new JPanel();
			panel8.setLayout(new ColumnLayout());
			JPanel outputLine = new JPanel();
		        outputCheck.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent e) {
		                outputFile.setEditable(outputCheck.isSelected());
		            }
		        });
		        outputLine.add(outputCheck);
				outputLine.add(new JLabel(outputParam));
				outputFile.setEditable(false);
				outputLine.add(outputFile);
			panel8.add(outputLine);
			panel8.add(new JLabel(outputDesc));
		JPanel panel9 = new JPanel();
			panel9.setLayout(new ColumnLayout());
			JPanel sceneLine = new JPanel();
		        sceneCheck.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent e) {
		                scene.setEditable(sceneCheck.isSelected());
		            }
		        });
		        sceneLine.add(sceneCheck);
				sceneLine.add(new JLabel(sceneParam));
				scene.setEditable(false);
				sceneLine.add(scene);
			panel9.add(sceneLine);
			panel9.add(new JLabel(sceneDesc));
		JPanel panel10 = new JPanel();
			panel10.setLayout(new ColumnLayout());
			JPanel mobileLine = new JPanel();
		        mobileCheck.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent e) {
		                mobile.setEditable(mobileCheck.isSelected());
		            }
		        });
		        mobileLine.add(mobileCheck);
				mobileLine.add(new JLabel(mobileParam));
				mobile.setEditable(false);
				mobileLine.add(mobile);
			panel10.add(mobileLine);
			panel10.add(new JLabel(mobileDesc));
		JPanel panel11 = new JPanel();
			panel11.setLayout(new ColumnLayout());
			JPanel passesLine = new JPanel();
		        passesCheck.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent e) {
		                passes.setEditable(passesCheck.isSelected());
		            }
		        });
		        passesLine.add(passesCheck);
				passesLine.add(new JLabel(passesParam));
				passes.setEditable(false);
				passesLine.add(passes);
			panel11.add(passesLine);
			panel11.add(new JLabel(passesDesc));
		// Sub-panels go into this panel's column layout from top to bottom, in the same order as
		// the field groups.
		add(panel1);
		add(panel2);
		add(panel3);
		add(panel4);
		add(panel5);
		add(panel6);
		add(panel7);
		add(panel8);
		add(panel9);
		add(panel10);
		add(panel11);		
	}
	
    /**
     * Each ticked parameter adds one line made of its name, a tab and the editor's getData result,
     * ended with OPCreator.newline, in the fixed order below. For example, if only FS_Photons and
     * FS_Scene are ticked, the result is the header, then the FS_Photons line, then the FS_Scene
     * line.
     */
    public String export() {
    	StringBuffer txt = new StringBuffer();
    	// Starts with "\n" to set the section apart from the one before; the save step in
    	// OPCreator drops blank lines, so only the comment line ends up in the file.
    	String begin = "\n// FS Parameters \n";
    	if (densityCheck.isSelected()) {
    		txt.append(densityParam + "\t" + densityEstimation.getData() + OPCreator.newline);
    	}
    	if (diffuseCheck.isSelected()) {
    		txt.append(diffuseParam + "\t" + diffuseLight.getData() + OPCreator.newline);
    	}
    	if (photonsCheck.isSelected()) {
    		txt.append(photonsParam + "\t" + photons.getData() + OPCreator.newline);
    	}
    	if (percentageCheck.isSelected()) {
    		txt.append(percentageParam + "\t" + showPercentageAt.getData() + OPCreator.newline);
    	}
    	if (methodCheck.isSelected()) {
    		txt.append(methodParam + "\t" + estimationMethod.getData() + OPCreator.newline);
    	}
    	if (recalculateCheck.isSelected()) {
    		txt.append(recalculateParam + "\t" + recalculateWholeScene.getData() + OPCreator.newline);
    	}
    	if (colorCheck.isSelected()) {
    		txt.append(colorParam + "\t" + colorCoefficientCorrector.getData() + OPCreator.newline);
    	}
    	if (outputCheck.isSelected()) {
    		txt.append(outputParam + "\t" + outputFile.getData() + OPCreator.newline);
    	}
    	if (sceneCheck.isSelected()) {
    		txt.append(sceneParam + "\t" + scene.getData() + OPCreator.newline);
    	}
    	if (mobileCheck.isSelected()) {
    		txt.append(mobileParam + "\t" + mobile.getData() + OPCreator.newline);
    	}
    	if (passesCheck.isSelected()) {
    		txt.append(passesParam + "\t" + passes.getData() + OPCreator.newline);
    	}    	
    	// The header is added only when at least one line was produced, so a tab with nothing
    	// ticked contributes nothing to the exported file.
    	if (txt.length() > 0) {
    		return (begin + txt.toString());
    	}
    	else {
    		return "";
    	}
    }

    /**
     * Puts editors back to their default values. Tick boxes are not changed, so the set of
     * exported parameters stays as the user left it; only the values change.
     */
    public void reset() {
    	// The guard checks isEnabled, not isSelected; nothing here disables the boxes, so unticked
    	// parameters are reset too.
    	if (densityCheck.isEnabled()) densityEstimation.setData(densityDefault);
    	if (diffuseCheck.isEnabled()) diffuseLight.setData(diffuseDefault);
    	// Passes the int default to the numeric editor; the float defaults further down go through
    	// the same setData call.
    	if (photonsCheck.isEnabled()) photons.setData(photonsDefault);
    	if (percentageCheck.isEnabled()) showPercentageAt.setData(percentageDefault);
    	if (methodCheck.isEnabled()) estimationMethod.setData(methodDefault);
    	if (recalculateCheck.isEnabled()) recalculateWholeScene.setData(recalculateDefault);
    	if (colorCheck.isEnabled()) colorCoefficientCorrector.setData(colorDefault);
    	if (outputCheck.isEnabled()) outputFile.setData(outputDefault);
    	if (sceneCheck.isEnabled()) scene.setData(sceneDefault);
    	if (mobileCheck.isEnabled()) mobile.setData(mobileDefault);
    	if (passesCheck.isEnabled()) passes.setData(passesDefault);
    	
    }
	
	
}
