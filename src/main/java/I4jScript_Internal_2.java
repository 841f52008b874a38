/*
 * Acts on two flag files in the install directory: if the first line of "temp" is exactly "true",
 * it launches HemI.app via the macOS open command, and if that of "temp2" is "true", it runs nano
 * on ReadMe.txt there and waits for it. Each flag file found is marked for deletion at JVM exit,
 * and the action always reports success.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class I4jScript_Internal_2 extends Script {
	private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
		
		
		String installDirPath = context.getInstallationDirectory().getAbsolutePath();
		// flag files written by the form component scripts
		File f1 = new File(installDirPath + "/temp");
		File f2 = new File(installDirPath + "/temp2");
        if(f1.exists()){
			BufferedReader reader = new BufferedReader(new FileReader(f1));
			if(reader.readLine().equals("true")){
				Runtime.getRuntime().exec(new String[] {"open", "-a", installDirPath + "/HemI.app"});
			}
			reader.close();
			f1.deleteOnExit();
		}
		if(f2.exists()){
			BufferedReader reader = new BufferedReader(new FileReader(f2));
			if(reader.readLine().equals("true")){
				// inheritIO gives nano the installer's console, and waitFor blocks until the
				// editor exits.
				new ProcessBuilder("nano", "ReadMe.txt").directory(new File(installDirPath)).inheritIO().start().waitFor();				
			}
			reader.close();
			f2.deleteOnExit();
		}
		return true;
	}

	@Override
	protected Object evaluate(final Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallAction)args[1]));
	}
}
