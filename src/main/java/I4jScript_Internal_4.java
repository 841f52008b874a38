/*
 * Works like the "temp" writer but for "temp2": it stores the boolean as "true" or "false" in the
 * install directory, which later decides whether nano opens ReadMe.txt.
 */
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import java.io.File;
import java.io.FileWriter;

public class I4jScript_Internal_4 extends Script {
    private void eval(final Context context, final FormComponent formComponent, final FormEnvironment formEnvironment, final boolean value) throws Exception {
        File tmp = new File(context.getInstallationDirectory().getAbsolutePath() + "/temp2");
        // Each call truncates the file, so it holds only the last value, with no trailing newline.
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
