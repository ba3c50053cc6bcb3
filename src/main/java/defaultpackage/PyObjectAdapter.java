package defaultpackage;

import freemarker.template.TemplateModel;

/** A template model that stands for a script object. */
public interface PyObjectAdapter extends TemplateModel {
}
