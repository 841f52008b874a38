/*
 * Tests the installer scripts against a temporary installation directory, using the proxy context
 * from InstallerExample. Each test ticks a checkbox script with a Boolean, then runs
 * I4jScript_Internal_2 as the finishing step, expects true, and checks the files a started process
 * leaves behind. setUp places a shell script at the app's launch path that writes "launched", so a
 * launch can be observed.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ScriptsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File dir;
	private InstallerContext context;

	@Before
	public void setUp() throws Exception {
		dir = folder.getRoot();
		context = InstallerExample.context(dir);
		File app = new File(dir, "HemI.app/Contents/MacOS/HemI");
		app.getParentFile().mkdirs();
		Files.write(app.toPath(), ("#!/bin/sh\necho launched > '" + dir + "/launched'\n").getBytes());
		app.setExecutable(true);
	}

	/**
	 * The box value goes in the second argument slot and the first stays null, matching how
	 * InstallerExample calls the scripts.
	 */
	private void tick(final Script box, final boolean value) throws Exception {
		box.evaluate(context, null, new Object[] {null, value});
	}

	private Object finish() throws Exception {
		return new I4jScript_Internal_2().evaluate(context, null, new Object[0]);
	}

	/**
	 * Polls up to 100 times at 100 ms, about ten seconds, because the launch runs asynchronously;
	 * a missing file makes the read throw.
	 */
	private static String await(final File file) throws Exception {
		for (int i = 0; i < 100 && file.length() == 0; i++) {
			Thread.sleep(100);
		}
		return new String(Files.readAllBytes(file.toPath())).trim();
	}

	@Test
	public void launchesAppWhenFirstBoxTicked() throws Exception {
		tick(new I4jScript_Internal_3(), true);
		assertEquals(true, finish());
		assertEquals("launched", await(new File(dir, "launched")));
	}

	@Test
	public void opensReadMeInNanoWhenSecondBoxTicked() throws Exception {
		tick(new I4jScript_Internal_4(), true);
		assertEquals(true, finish());
		// the action waits for nano, which gets the installer's own standard input
		assertEquals("ReadMe.txt " + Files.readSymbolicLink(Paths.get("/proc/self/fd/0")),
				new String(Files.readAllBytes(new File(dir, "nano-args").toPath())).trim());
	}

	@Test
	public void untickedBoxAndMissingFlagLaunchNothing() throws Exception {
		tick(new I4jScript_Internal_3(), true);
		tick(new I4jScript_Internal_3(), false);
		// The later false tick must overwrite the earlier true in "temp", so only the last value
		// counts.
		assertEquals("false", new String(Files.readAllBytes(new File(dir, "temp").toPath())));
		assertEquals(true, finish());
		// Waits because a wrongly started process would write its file asynchronously.
		Thread.sleep(1000);
		assertFalse(new File(dir, "launched").exists());
		assertFalse(new File(dir, "nano-args").exists());
	}
}
