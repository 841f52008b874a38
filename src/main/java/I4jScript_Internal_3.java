/*
 * Records a form component's boolean as the text "true" or "false" in the file "temp" in the
 * install directory, which later decides whether HemI.app is launched.
 */
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import java.io.File;
import java.io.FileWriter;

public class I4jScript_Internal_3 extends Script {
	private void eval(final Context context, final FormComponent formComponent, final FormEnvironment formEnvironment, final boolean value) throws Exception {
		File tmp = new File(context.getInstallationDirectory().getAbsolutePath() + "/temp");
		// FileWriter without append mode truncates, so the file keeps only the latest value.
		FileWriter writer = new FileWriter(tmp);
		writer.append(value + "");
		writer.flush();
		writer.close();		
	}

	@Override
	protected Object evaluate(final Object[] args) throws Exception {
		eval((Context)args[0],(FormComponent)args[1],(FormEnvironment)args[2],(Boolean)args[3]);
		return null;
	}
}
