/*
 * Drives whole OPCreator windows through their Swing components and checks the exported file, the
 * values Reset restores, which fields unticked rows lock, and the sub-tabs chosen by the BPT
 * render choice. The helpers reach inside reader panels by component index, with the label at 0
 * and the editors after it. Each test keeps its window in op so closeWindow can dispose it.
 */
package wannabe.zeus.op;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One test a job of the OP file generator, then the rules those jobs rest on. Each acts on a real
 * OPCreator window as a user does: ticking boxes, typing with Enter, choosing, pressing buttons.
 * Run under a display (xvfb-run -a without one).
 */
public class OPCreatorTest {

	/**
	 * Gives a fresh folder for each test, removed afterwards, so exported files never clash
	 * between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	OPCreator op;

	@After
	public void closeWindow() {
		// op is null if a test failed before making a window; disposing keeps windows from piling
		// up across tests.
		if (op != null) op.dispose();
	}

	/** Types text into the i-th field of a reader and presses Enter. */
	static void type(JPanel reader, int i, String text) {
		// Index 0 is the label, so the i-th field sits at 1 + i; the three position fields are
		// reached this way.
		JTextField field = (JTextField) reader.getComponent(1 + i);
		field.setText(text);
		// postActionEvent fires the field's action listeners just as Enter would, and only then do
		// the readers take the text.
		field.postActionEvent();
	}

	/** The box or combo a BooleanReader or ListValuesReader shows after its label. */
	static <T> T editor(JPanel reader, Class<T> type) {
		return type.cast(reader.getComponent(1));
	}

	/** Presses "Export to file" for a file in the temporary folder and gives what was written. */
	String export() throws Exception {
		File file = new File(tmp.getRoot(), "out.op");
		op.fileName.setText(file.getPath());
		op.exportButton.doClick();
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	String dialogText() {
		// The message is read from the first component of the result dialog's content pane, cast
		// to a button.
		return ((AbstractButton) op.result.getContentPane().getComponent(0)).getText();
	}

	/** Runs the action and gives what it printed on standard output. */
	static String printedBy(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush sends each print to the buffer at once, and the finally block restores the
		// real stream even if the action throws.
		System.setOut(new PrintStream(printed, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	// ---- one test a job ----

	@Test
	public void j1StartShowsWindowWithTabsAndPrintsVersion() {
		// main returns no reference, so the visible OPCreator is found among all frames.
		String printed = printedBy(() -> OPCreator.main(new String[0]));
		for (Frame f : Frame.getFrames())
			if (f instanceof OPCreator && f.isVisible()) op = (OPCreator) f;
		assertEquals("Wannabe OP Parameters", op.getTitle());
		String[] tabs = {"Program", "FS", "DE", "DETP", "OPT", "BPT", "Sample", "Save & Exit"};
		assertEquals(tabs.length, op.tab.getTabCount());
		for (int i = 0; i < tabs.length; i++)
			assertEquals(tabs[i], op.tab.getTitleAt(i));
		assertTrue(printed.contains(OPCreator.name + "\n" + OPCreator.author));
		assertTrue(printed.contains("Last version: " + OPCreator.date));
	}

	@Test
	public void j2ProgramParameters() throws Exception {
		op = new OPCreator();
		ProgramParameter p = op.programPane;
		p.check1.doClick();
		type(p.movilePosition, 0, "1");
		type(p.movilePosition, 1, "2.5");
		type(p.movilePosition, 2, "-3");
		p.check2.doClick();
		// Clicking the box flips draw-rays from its default false to true, while check3 is ticked
		// untouched, so Program_Interactive exports its default false.
		editor(p.drawRays, AbstractButton.class).doClick();
		p.check3.doClick();
		p.check4.doClick();
		type(p.seed, 0, "42");
		// Whole numbers come back as floats, 42 giving 42.0, and the position is joined as (x, y,
		// z).
		assertTrue(export().contains("// Program Parameter \r\n"
				+ "Program_MobilePosition\t(1.0, 2.5, -3.0)\r\n"
				+ "Program_DrawRays\ttrue\r\n"
				+ "Program_Interactive\tfalse\r\n"
				+ "Program_Seed\t42.0\r\n"));
	}

	@Test
	public void j3FsParameters() throws Exception {
		op = new OPCreator();
		FSParameter p = op.fsPane;
		for (AbstractButton box : new AbstractButton[] {p.densityCheck, p.diffuseCheck,
				p.photonsCheck, p.percentageCheck, p.methodCheck, p.recalculateCheck, p.colorCheck,
				p.outputCheck, p.sceneCheck, p.mobileCheck, p.passesCheck})
			box.doClick();
		// Ticked rows that were never touched still export their starting values, such as
		// FS_ShowPercentageAt 0.0 and FS_Output_File dump.
		editor(p.diffuseLight, AbstractButton.class).doClick();
		type(p.photons, 0, "5000");
		editor(p.estimationMethod, JComboBox.class).setSelectedItem("PhotonMap");
		type(p.scene, 0, "room.grf");
		assertTrue(export().contains("// FS Parameters \r\n"
				+ "FS_DensityEstimation\ttrue\r\n"
				+ "FS_DiffuseLight\tfalse\r\n"
				+ "FS_Photons\t5000.0\r\n"
				+ "FS_ShowPercentageAt\t0.0\r\n"
				+ "FS_EstimationMethod\tPhotonMap\r\n"
				+ "FS_RecalculateWholeScene\ttrue\r\n"
				+ "FS_ColorCoefficientCorrector\t0.0\r\n"
				+ "FS_Output_File\tdump\r\n"
				+ "FS_Scene\troom.grf\r\n"
				+ "FS_Mobile\tempty.grf\r\n"
				+ "FS_Passes\t0.0\r\n"));
	}

	@Test
	public void j4DeParameters() throws Exception {
		op = new OPCreator();
		op.dePane.check1.doClick();
		type(op.dePane.nphotons, 0, "50");
		op.dePane.check2.doClick();
		// DE_Radius is ticked but not typed, so its starting value of 0.1 is written.
		assertTrue(export().contains("// DE Parameters\r\nDE_Nphotons\t50.0\r\nDE_Radius\t0.1\r\n"));
	}

	@Test
	public void j5DetpParameters() throws Exception {
		op = new OPCreator();
		op.detpPane.check1.doClick();
		type(op.detpPane.samples, 0, "25");
		assertTrue(export().contains("// DETP Parameters\r\nDETP_Samples\t25.0\r\n"));
	}

	@Test
	public void j6OptParameters() throws Exception {
		op = new OPCreator();
		op.optPane.check1.doClick();
		type(op.optPane.octreeDepth, 0, "12");
		assertTrue(export().contains("// OPT Parameters\r\nOPT_OctreeDepth\t12.0\r\n"));
	}

	@Test
	public void j7BptParametersAndRenderMethod() throws Exception {
		op = new OPCreator();
		BPTParameter p = op.bptPane;
		p.check1.doClick();
		p.render.setSelectedItem("Vertex");
		// Vertex selects and enables sub-tab 0 and disables sub-tab 1;
		// renderMethodEnablesAndSelectsOnlyItsSubTab checks the reverse.
		assertEquals(0, p.tab.getSelectedIndex());
		assertTrue(p.tab.isEnabledAt(0));
		assertFalse(p.tab.isEnabledAt(1));
		p.check2.doClick();
		type(p.samples, 0, "200");
		p.check6.doClick();
		p.check11.doClick();
		type(p.outputFile, 0, "room.igrf");
		assertTrue(export().contains("// BPT Parameters \r\n"
				+ "PT_Render\tVertex\r\nPT_Samples\t200.0\r\nPT_VUp\t(0.0, 1.0, 0.0)\r\n"
				+ "PT_Output_File\troom.igrf\r\n"));
	}

	@Test
	public void j8SampleParameters() throws Exception {
		op = new OPCreator();
		op.samplePane.check1.doClick();
		type(op.samplePane.frames, 0, "3");
		assertTrue(export().contains("// Sample Parameters\r\nSample_Frames\t3.0\r\n"));
	}

	@Test
	public void j9ResetPutsDefaultsBack() {
		op = new OPCreator();
		op.fsPane.photonsCheck.doClick();
		type(op.fsPane.photons, 0, "5");
		op.fsPane.methodCheck.doClick();
		editor(op.fsPane.estimationMethod, JComboBox.class).setSelectedItem("BPT");
		op.dePane.check1.doClick();
		type(op.dePane.nphotons, 0, "50");
		op.bptPane.check1.doClick();
		op.bptPane.render.setSelectedItem("Vertex");
		op.bptPane.check4.doClick();
		type(op.bptPane.viewer, 1, "7");
		// Reset turns 5 photons back into 20.0, BPT into DETPR, 50 into 13.0, Vertex into Pixel
		// with sub-tab 1, and the viewer's typed y of 7 into 0.0.
		op.resetButton.doClick();
		assertEquals(20.0f, op.fsPane.photons.getData(), 0f);
		assertEquals("DETPR", op.fsPane.estimationMethod.getData());
		assertEquals(13.0f, op.dePane.nphotons.getData(), 0f);
		assertEquals("Pixel", op.bptPane.render.getSelectedItem());
		assertEquals(1, op.bptPane.tab.getSelectedIndex());
		assertEquals(0.0f, op.bptPane.viewer.getData().y, 0f);
	}

	@Test
	public void j10ExportWritesHeaderAndTickedSectionsWithCrlf() throws Exception {
		op = new OPCreator();
		op.programPane.check2.doClick();
		op.dePane.check2.doClick();
		// Two untyped rows are ticked, giving five lines: the generator header, then a header and
		// one value line for each section.
		String text = export();
		assertEquals("Successfully", dialogText());
		assertTrue(text.startsWith("//" + OPCreator.name + " "));
		assertTrue(text.endsWith("\r\n"));
		// No lone \n or \r and no blank line may remain, even though the panels build their
		// headers with \n.
		assertFalse(text.replace("\r\n", "").contains("\n"));
		assertFalse(text.replace("\r\n", "").contains("\r"));
		assertFalse(text.contains("\r\n\r\n"));
		String[] lines = text.split("\r\n");
		assertEquals(5, lines.length);
		assertEquals("// Program Parameter ", lines[1]);
		assertEquals("Program_DrawRays\tfalse", lines[2]);
		assertEquals("// DE Parameters", lines[3]);
		assertEquals("DE_Radius\t0.1", lines[4]);
	}

	// ---- the rules the jobs rest on ----

	@Test
	public void untickedRowsAreLockedAndNotExportedAndEmptyPanelsAddNoHeader() throws Exception {
		op = new OPCreator();
		JTextField nphotons = (JTextField) op.dePane.nphotons.getComponent(1);
		// Before any tick, every kind of reader is locked: number and text fields are not
		// editable, and boxes and combos are disabled.
		assertFalse(nphotons.isEditable());
		assertFalse(editor(op.programPane.drawRays, AbstractButton.class).isEnabled());
		assertFalse(editor(op.fsPane.estimationMethod, JComboBox.class).isEnabled());
		assertFalse(((JTextField) op.fsPane.scene.getComponent(1)).isEditable());
		assertFalse(op.bptPane.render.isEnabled());
		op.dePane.check1.doClick();
		op.bptPane.check1.doClick();
		assertTrue(nphotons.isEditable());
		assertTrue(op.bptPane.render.isEnabled());
		op.dePane.check1.doClick();
		op.bptPane.check1.doClick();
		assertFalse(nphotons.isEditable());
		assertFalse(op.bptPane.render.isEnabled());
		String text = export();
		// With nothing ticked, the file holds only its header line.
		assertEquals(1, text.split("\r\n").length);
		assertFalse(text.contains("Parameter"));
	}

	@Test
	public void numberFieldTakesTextOnlyOnEnterAndUnparsableGivesZero() throws Exception {
		op = new OPCreator();
		op.dePane.check1.doClick();
		((JTextField) op.dePane.nphotons.getComponent(1)).setText("99");
		assertTrue(export().contains("DE_Nphotons\t13.0\r\n"));
		type(op.dePane.nphotons, 0, "many");
		assertTrue(export().contains("DE_Nphotons\t0.0\r\n"));
	}

	@Test
	public void renderMethodEnablesAndSelectsOnlyItsSubTab() {
		op = new OPCreator();
		BPTParameter p = op.bptPane;
		p.check1.doClick();
		p.render.setSelectedItem("Vertex");
		p.render.setSelectedItem("Pixel");
		assertEquals(1, p.tab.getSelectedIndex());
		assertTrue(p.tab.isEnabledAt(1));
		assertFalse(p.tab.isEnabledAt(0));
	}

	@Test
	public void deResetsOnlyTickedRowsWhileOtherPanelsResetEveryRow() {
		op = new OPCreator();
		op.dePane.check1.doClick();
		type(op.dePane.nphotons, 0, "50");
		op.dePane.check1.doClick();
		op.detpPane.check1.doClick();
		type(op.detpPane.samples, 0, "25");
		op.detpPane.check1.doClick();
		op.resetButton.doClick();
		// DE's unticked row keeps the typed 50, while DETP's unticked row goes back to 10.0,
		// because its reset tests the box's enabled state rather than its tick.
		assertEquals(50.0f, op.dePane.nphotons.getData(), 0f);
		assertEquals(10.0f, op.detpPane.samples.getData(), 0f);
	}

	@Test
	public void emptyFileNameGivesErrorDialogAndALineOnStandardOutput() {
		op = new OPCreator();
		// An empty name makes writing fail, so the dialog shows the error text and a line is
		// printed.
		op.fileName.setText("");
		String printed = printedBy(() -> op.exportButton.doClick());
		assertEquals("Some error ocurred", dialogText());
		assertTrue(printed.startsWith("Error escribiendo: "));
	}
}
